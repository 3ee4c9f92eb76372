/*
 * ObservableOnSubscribe with two behaviors chosen by kind. Kind 0, which UnitActionFunction
 * creates for completeTask, builds a UnitUpdateHandler around a UnitCompletionCallback and sends a
 * completed, 100 percent update for the unit, so results reach the subscriber through that
 * callback; a missing unit is logged and the stream completes empty. Kind 1, made by the
 * three-argument constructor, emits whether the account matching both a user id and a url is an
 * admin, then completes. Fields first, second and value hold inputs specific to each kind.
 */
package app.ui.events;

import credentials.ScoreFormatter;
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import schedulers.AppSchedulers;
import concurrency.IntMapper;
import io.reactivex.rxjava3.disposables.Disposable;
import app.helpers.AppHelpers;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import java.util.Objects;
import logging.AppLogger;
import app.model.UnitEntity;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import text.StringHelper;
import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;
import app.attachments.WaveformCallable;
import app.content.TestScoringUseCase;
import app.sync.DispatchingTask;
import app.sync.ResultCallback;

import java.io.File;
import java.util.Iterator;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class UnitSubscriber implements ObservableOnSubscribe {

    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: value comes third and kind comes last.
     */
    public UnitSubscriber(Object obj, Object obj2, int i5, int i6) {
        this.kind = i6;
        this.first = obj;
        this.second = obj2;
        this.value = i5;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Holds value for both kinds: the completeTask input for kind 0 and the user id to match
        // for kind 1.
        int unitId = this.value;
        switch (this.kind) {
            case 0: {
                SingleUnitViewModel singleUnitViewModel = (SingleUnitViewModel) this.first;
                UnitUpdateHandlerFactory factory = singleUnitViewModel.unitCompletionHelperFactory;
                SingleUnitState state = singleUnitViewModel.state;
                int courseId = state.courseId;
                UnitEntity entity = (UnitEntity) this.second;
                UnitCompletionCallback callback = new UnitCompletionCallback(entity, observableEmitter, singleUnitViewModel);
                IntMapper intMapper = new IntMapper(5);
                AppLogger logger = factory.logger;
                TestScoringUseCase testScoringUseCase = factory.unitUseCase;
                UnitUpdateHandler unitUpdateHandlerCreate = new UnitUpdateHandler(logger, testScoringUseCase, courseId, callback, intMapper);
                if (entity == null) {
                    // The failure is reported with state.unitId, and the stream then ends without
                    // any item.
                    String message = StringHelper.concat("Could not find unit ", state.unitId, " to complete.");
                    com.google.common.reflect.Outlines.logError(singleUnitViewModel.log, message);
                    observableEmitter.onComplete();
                } else {
                    int id = entity.getId();
                    UnitUpdateStatus completed = UnitUpdateStatus.completed;
                    Float percent = 100.0F;
                    // The entity id goes first and value second, with status completed and 100
                    // percent, and the remaining five arguments are null.
                    AppHelpers.sendUnitUpdate(unitUpdateHandlerCreate, id, unitId, completed, percent, null, null, null, null, null);
                }
                return;
            }
            case 1: {
                // Linear search over the formatter's items for the first account whose userId and
                // url both match; obj is null when none does.
                Iterator it = ((Iterable) ((ScoreFormatter) this.first).items).iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    UserAccountJson account = (UserAccountJson) obj;
                    // Both user id and school address must match. The address comparison is
                    // case-sensitive, and a null address input throws on the first id match.
                    if (unitId != account.userId) {
                        continue;
                    }
                    if (((String) this.second).equals(account.url)) {
                        break;
                    }
                }
                UserAccountJson userAccountJson = (UserAccountJson) obj;
                // Both no match and a matching non-admin emit false, and exactly one item is
                // emitted before completion.
                observableEmitter.onNext(userAccountJson != null && userAccountJson.isAdmin);
                observableEmitter.onComplete();
                return;
            }
            // Kinds 2 and 3 (an audio file's or a named recording's waveform) are UnitSubscriberVersion's;
            // only another version's RecorderFunction creates them.
            default:
                return;
        }
    }

    /**
     * Kind 1 constructor: the user id goes into value and the url string into second.
     */
    public UnitSubscriber(ScoreFormatter scoreFormatter, int i, String str) {
        this.kind = 1;
        this.first = scoreFormatter;
        this.value = i;
        this.second = str;
    }
}
