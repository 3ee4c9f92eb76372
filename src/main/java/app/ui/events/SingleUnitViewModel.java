/*
 * View model for the single-unit pager screen. It owns a SingleUnitState, a PublishSubject that
 * receives a unit_not_found error, and a disposables holder, and most public methods delegate to a
 * UnitActionFunction picked by an integer kind. Construction starts the local web server, logs the
 * screen and builds completeTask from kind 0; onCleared stops the server. loadUnits fetches the
 * course, currentPosition and isNewPosition locate the current unit, and complete followed by
 * onCompletion finishes it.
 */
package app.ui.events;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;
import app.base.LongRunningTask;
import kotlin.collections.CollectionsKt;
import com.ixnolor.android.core.application.ui.base.Mode;
import schedulers.AppSchedulers;
import config.AppConfig;
import courses.Course;
import io.reactivex.rxjava3.core.Observable;
import app.dispatch.StateHolder;
import io.reactivex.rxjava3.subjects.PublishSubject;
import java.util.List;
import results.ErrorResult;
import schedulers.SchedulerProvider;
import logging.CrashLogger;
import logging.AppLogger;
import app.model.UnitEntity;
import mood.MoodManager;
import app.core.InstabugBridge;
import app.callback.Router;
import kotlin.jvm.internal.Intrinsics;
import localserver.LocalWebServerManager;
import app.attachments.UnitUpdateHandlerFactory;
import app.content.TestScoringUseCase;

public final class SingleUnitViewModel extends BaseViewModel {
    public Course course;
    public final AppLogger log;
    public final AppConfig config;
    public final SchedulerProvider schedulers;
    public final LocalWebServerManager webServer;
    public final UnitUpdateHandlerFactory unitCompletionHelperFactory;
    public final Router router;
    public final MoodManager moodManager;
    public final TestScoringUseCase useCase;
    public final SingleUnitState state;
    /**
     * Raw PublishSubject; kind 4 pushes a Throwable("unit_not_found") into it when the current
     * unit has no page.
     */
    public final PublishSubject completionSubject;
    public final StateHolder disposables;
    /**
     * Built from kind 0, so each execution takes an Integer and emits through UnitSubscriber kind
     * 0, which sends a completed, 100 percent update for the current unit.
     */
    public final LongRunningTask<Integer, Object> completeTask;

    public SingleUnitViewModel(CrashLogger crashLog, AppLogger log, AppConfig config, SchedulerProvider schedulers, LocalWebServerManager webServer, UnitUpdateHandlerFactory unitCompletionHelperFactory, Router router, MoodManager moodManager, TestScoringUseCase useCase) {
        super();
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(webServer, "webServer");
        Intrinsics.checkNotNullParameter(unitCompletionHelperFactory, "unitCompletionHelperFactory");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(moodManager, "moodManager");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        this.log = log;
        this.config = config;
        this.schedulers = schedulers;
        this.webServer = webServer;
        this.unitCompletionHelperFactory = unitCompletionHelperFactory;
        this.router = router;
        this.moodManager = moodManager;
        this.useCase = useCase;
        this.state = new SingleUnitState();
        this.completionSubject = PublishSubject.create();
        this.disposables = new StateHolder();
        // The server starts as soon as the view model exists and is stopped again in onCleared.
        webServer.startServer();
        // state was created just above, so both logged ids are still their -1 defaults.
        String message = "SCREEN: Single unit (course id " + this.state.courseId + " unit id " + this.state.unitId + ")";
        ((InstabugBridge) crashLog).logInfo(message);
        UnitActionFunction completeAction = new UnitActionFunction(this, 0);
        this.completeTask = createTask(Mode.FLAT_MAP, completeAction);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        LocalWebServerManager server = this.webServer;
        // Stops the underlying server and clears the running flag together, so the two stay
        // consistent.
        server.server.stop();
        server.serverRunning = false;
    }

    /** The course's units, loaded again on each refresh; questionPending is the last answer's result. */
    @SuppressWarnings("unchecked")
    public final Observable<List<?>> loadUnits(boolean questionPending) {
        // Kind 5 reads only state.courseId; the boxed flag is checked for null and otherwise
        // ignored.
        return ((ErrorResult) new UnitActionFunction(this, 5).invoke(questionPending)).asObservable();
    }

    /** The pages to show for the loaded units: their course. */
    public final Object toPages(List units) {
        // Kind 6 ignores the list's contents and wraps viewModel.course in a SearchState.
        return new UnitActionFunction(this, 6).invoke(units);
    }

    /** The page of the current unit among the loaded ones, or -1. */
    public final int currentPosition(List units) {
        // Kind 3 scans the list by index for state.unitId; for example, ids [7, 9, 12] with unitId
        // 9 give 1.
        return (Integer) new UnitActionFunction(this, 3).invoke(units);
    }

    /** Whether a page was found; when not, the screen is left. */
    public final boolean isNewPosition(int position) {
        // Kind 4: a negative position emits unit_not_found on completionSubject and navigates
        // back, returning false.
        return (Boolean) new UnitActionFunction(this, 4).invoke(position);
    }

    public final void onProgress(boolean completing) {
        // Kind 7 stores the flag in state.isCompleting.
        new UnitActionFunction(this, 7).invoke(completing);
    }

    /** Completes the current unit by its completion method. */
    @SuppressWarnings("unchecked")
    public final Observable<CompletionRequest> complete(CompletionInfo completionInfo) {
        // The default kind throws unit_not_found when unitId is absent from the cache and
        // otherwise picks a branch by the unit's completion method.
        return ((ErrorResult) new UnitActionFunction(this, 8).invoke(completionInfo)).asObservable();
    }

    public final void onCompletion(CompletionRequest request) {
        // Kind 1 sets the cached current unit to completed only when request.shouldComplete is
        // true.
        new UnitActionFunction(this, 1).invoke(request);
    }

    public final Observable observeUnitAt(int index) {
        SingleUnitState singleUnitState = this.state;
        // getOrNull keeps an out-of-range index from throwing, and in that case the download is
        // requested with unit id -1.
        UnitEntity unitEntity = (UnitEntity) CollectionsKt.getOrNull(singleUnitState.unitCache, index);
        int i = singleUnitState.courseId;
        int i2 = unitEntity != null ? unitEntity.getId() : -1;
        // Downloaded details are mapped to states by resultMapper and delivered on the main
        // scheduler.
        return this.useCase.downloadCourseContent(i, i2).map(UnitMappers.resultMapper).observeOn(((AppSchedulers) this.schedulers).main());
    }
}
