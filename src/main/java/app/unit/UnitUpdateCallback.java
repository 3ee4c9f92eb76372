/*
 * Turns a two-argument completion callback into an RxJava emitter, so a unit update ends as a
 * single Boolean or as an error. invoke sends a UnitUpdateFailure to the error path and any other
 * result through onUpdated, which emits once and completes. The view model's timer flag is the
 * only state it changes.
 */
package app.unit;

import app.model.UnitEntity;
import app.unit.viewmodel.CourseTimerViewModel;

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson;
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateResponseJson;

import webview.UnitUpdateFailure;
import webview.UnitUpdateResult;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Result of a test's unit update: emits whether the server took it, then completes; a failure
 * ends the stream with its error. The timer stops once the answers are in.
 */
public final class UnitUpdateCallback implements Function2 {
    public final ObservableEmitter emitter;
    public final CourseTimerViewModel viewModel;
    public final UnitUpdateStatus status;
    public final UnitEntity unit;

    public UnitUpdateCallback(ObservableEmitter emitter, CourseTimerViewModel viewModel, UnitUpdateStatus status, UnitEntity unit) {
        this.emitter = emitter;
        this.viewModel = viewModel;
        this.status = status;
        this.unit = unit;
    }

    public final void onUpdated(UnitUpdateJson update, UnitUpdateResult result) {
        UnitUpdateResponseJson response = result.response;
        // A null response counts as rejected, so the stream still gets false and completes instead
        // of failing.
        boolean accepted = response != null && response.success;
        if (accepted) {
            // The timer stops only on acceptance. A rejected update leaves it running.
            viewModel.timerRunning = false;
        }
        emitter.onNext(accepted);
        emitter.onComplete();
    }

    @Override
    public final Object invoke(Object update, Object result) {
        if (result instanceof UnitUpdateFailure) {
            // If the downstream is already disposed, tryOnError does not pass the error on to
            // RxJava's global handler.
            emitter.tryOnError(((UnitUpdateFailure) result).error);
        } else {
            // Any result that is not a failure must be a UnitUpdateResult. Another type throws
            // ClassCastException on this cast.
            onUpdated((UnitUpdateJson) update, (UnitUpdateResult) result);
        }
        return Unit.INSTANCE;
    }
}
