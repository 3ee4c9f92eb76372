package app.ui.events;

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus;
import com.ixnolor.android.core.platform.data.entities.generated.user.UserAccountJson;
import credentials.ScoreFormatter;
import schedulers.AppSchedulers;
import concurrency.IntMapper;
import app.helpers.AppHelpers;
import logging.Logger2;
import app.model.UnitEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import app.attachments.UnitUpdateHandler;
import app.attachments.UnitUpdateHandlerFactory;
import app.attachments.WaveformCallable;
import updates.WaveformSource;
import app.content.TestScoringUseCase;
import app.sync.DispatchingTask;
import app.sync.ResultCallback;

import java.io.File;
import java.util.Iterator;

/**
 * Observable sources of several places; kind selects the branch, and first, second and value hold
 * different things per kind: view model and unit, account store, user id and school address, or
 * source and file or name. Its Instabug kinds are in UnitSubscriberLibrary.
 */
public final class UnitSubscriber implements ObservableOnSubscribe {

    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: first, second, value, then kind.
     */
    public UnitSubscriber(Object obj, Object obj2, int i5, int i6) {
        this.kind = i6;
        this.first = obj;
        this.second = obj2;
        this.value = i5;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Named unitId, but it is kind 0's second id, kind 1's user id, and kinds 2 and 3's
        // WaveformCallable argument.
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
                Logger2 logger = factory.logger;
                TestScoringUseCase testScoringUseCase = factory.unitUseCase;
                UnitUpdateHandler unitUpdateHandlerCreate = new UnitUpdateHandler(logger, testScoringUseCase, courseId, callback, intMapper);
                // The handler is built even when it goes unused. A missing unit is logged and the
                // stream completes without emitting.
                if (entity == null) {
                    String message = io.realm.a0_2.p("Could not find unit ", state.unitId, " to complete.");
                    com.google.common.reflect.e_2.q(singleUnitViewModel.log, message);
                    observableEmitter.onComplete();
                } else {
                    int id = entity.getId();
                    UnitUpdateStatus completed = UnitUpdateStatus.completed;
                    Float percent = 100.0F;
                    // Reports the unit as completed at 100 percent. Results reach the emitter
                    // through UnitCompletionCallback, which does not complete it.
                    AppHelpers.sendUnitUpdate$default(unitUpdateHandlerCreate, id, unitId, completed, percent, null, null, null, null, null, 992);
                }
                return;
            }
            case 1: {
                Iterator it = ((Iterable) ((ScoreFormatter) this.first).userAccounts).iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    UserAccountJson account = (UserAccountJson) obj;
                    // Both the user id and the school address must match.
                    if (unitId != account.userId) {
                        continue;
                    }
                    if (((String) this.second).equals(account.url)) {
                        break;
                    }
                }
                UserAccountJson userAccountJson = (UserAccountJson) obj;
                // Emits true only for a found admin, then always completes.
                observableEmitter.onNext(userAccountJson != null && userAccountJson.isAdmin);
                observableEmitter.onComplete();
                return;
            }
            case 2: {
                File file = (File) this.second;
                WaveformSource waveformSource = (WaveformSource) this.first;
                DispatchingTask dispatchingTask = new DispatchingTask(waveformSource, file, observableEmitter, 4);
                ResultCallback resultCallback = new ResultCallback(observableEmitter, 3);
                WaveformCallable callable = new WaveformCallable(waveformSource, file, unitId, dispatchingTask, resultCallback, 0);
                Scheduler scheduler = ((AppSchedulers) waveformSource.schedulers).background();
                Single.fromCallable(callable).subscribeOn(scheduler).subscribe();
                return;
            }
            // Like kind 2 but keyed by name.
            default: {
                WaveformSource waveformSource2 = (WaveformSource) this.first;
                String name = (String) this.second;
                DispatchingTask dispatchingTask2 = new DispatchingTask(waveformSource2, name, observableEmitter, 5);
                ResultCallback resultCallback2 = new ResultCallback(observableEmitter, 4);
                WaveformCallable callable2 = new WaveformCallable(waveformSource2, name, unitId, dispatchingTask2, resultCallback2, 1);
                Scheduler scheduler = ((AppSchedulers) waveformSource2.schedulers).background();
                Single.fromCallable(callable2).subscribeOn(scheduler).subscribe();
                return;
            }
        }
    }

    public UnitSubscriber(ScoreFormatter scoreFormatter, int i, String str) {
        this.kind = 1;
        this.first = scoreFormatter;
        this.value = i;
        this.second = str;
    }
}
