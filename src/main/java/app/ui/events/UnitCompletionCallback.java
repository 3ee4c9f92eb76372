/*
 * Receives a unit update together with its result, applies a score change for the unit when a
 * server response is present, then forwards the result to the completion stream's emitter.
 * UnitSubscriber kind 0 creates one per completion and hands it to the UnitUpdateHandler it
 * builds.
 */
package app.ui.events;

import kotlin.Unit;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;
import kotlin.jvm.functions.Function2;
import app.model.UnitEntity;
import app.model.UnitUpdate;
import webview.UnitUpdateResult;
import presentation.UnitEvent;
import kotlin.jvm.internal.Intrinsics;
import app.attachments.RatingPrompter;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class UnitCompletionCallback implements Function2 {
    public final ObservableEmitter emitter;
    public final SingleUnitViewModel viewModel;
    public final UnitEntity unit;

    public UnitCompletionCallback(UnitEntity unitEntity, ObservableEmitter emitter, SingleUnitViewModel singleUnitViewModel) {
        this.unit = unitEntity;
        this.emitter = emitter;
        this.viewModel = singleUnitViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitUpdate unitUpdate = (UnitUpdate) p0;
        UnitUpdateResult moodResult = (UnitUpdateResult) p1;
        Intrinsics.checkNotNullParameter(unitUpdate, "<unused var>");
        Intrinsics.checkNotNullParameter(moodResult, "result");
        UnitEntity entity = this.unit;
        // A score change needs both a known unit and a response; the result is emitted either way,
        // so a null unit or response still reaches subscribers.
        if (entity != null) {
            UnitUpdateResponseJson unitUpdateResponseJson = moodResult.response;
            if (unitUpdateResponseJson != null) {
                ((RatingPrompter) this.viewModel.moodManager).applyScoreDelta(new UnitEvent(entity, unitUpdateResponseJson));
            }
        }
        this.emitter.onNext(moodResult);
        return Unit.INSTANCE;
    }
}
