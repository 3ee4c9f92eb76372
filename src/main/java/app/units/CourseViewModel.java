package app.units;

import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.callbacks.EventConsumer;
import kotlin.collections.EmptyList;
import app.content.UnitDownloadUseCase;
import course.CourseItem;
import app.coursedetails.ActionConsumer;
import app.dispatch.StateHolder;
import io.reactivex.rxjava3.subjects.PublishSubject;
import logging.CrashLogger;
import app.callback.Router;
import app.course.IdleState;
import kotlin.jvm.internal.Intrinsics;
import util.disposable.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import schedulers.AppSchedulers;
import app.streams.EventStream;
import app.tasks.TaskFunction;
import app.wiring.SettingsManager;
import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Keeps the units screen state and follows unit download updates.
 */
public final class CourseViewModel extends BaseViewModel {
    public ActionConsumer viewState;
    public CourseItem course;
    public Integer selectedIndex;
    public RefreshParams refreshParams;
    public final CrashLogger crashLog;
    public final Router router;
    public final SchedulerProvider schedulers;
    public final UnitDownloadUseCase useCase;
    public final SettingsManager settingsManager;
    public final UnitsScreenState state;
    public Object unitClicks;
    public final StateHolder stateHolder;
    public final PublishSubject tabSubject;
    public final LongRunningTask loadTask;
    public final PublishSubject eventSubject;

    public CourseViewModel(CrashLogger crashLogger, Router router, SchedulerProvider schedulerProvider, UnitDownloadUseCase unitDownloadUseCase, SettingsManager settingsManager) {
        Intrinsics.checkNotNullParameter(crashLogger, "crashLog");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulers");
        Intrinsics.checkNotNullParameter(unitDownloadUseCase, "useCase");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        this.crashLog = crashLogger;
        this.router = router;
        this.schedulers = schedulerProvider;
        this.useCase = unitDownloadUseCase;
        this.settingsManager = settingsManager;
        // State starts with courseId -1, the first tab, both refresh flags false, an idle resume
        // state and no open sheets.
        RefreshParams initialRefreshParams = new RefreshParams(false, false);
        IdleState idleState = IdleState.INSTANCE;
        UnitsScreenState unitsScreenState = new UnitsScreenState();
        unitsScreenState.courseId = -1;
        unitsScreenState.currentTabIndex = 0;
        unitsScreenState.refreshParams = initialRefreshParams;
        unitsScreenState.courseResumeState = idleState;
        unitsScreenState.hasLoggedCourse = false;
        unitsScreenState.clearContentSheetState = null;
        unitsScreenState.unitDownloadSheetState = null;
        unitsScreenState.isReloadingUnits = false;
        this.state = unitsScreenState;
        // unitClicks starts as the shared empty list.
        this.unitClicks = EmptyList.INSTANCE;
        this.stateHolder = new StateHolder();
        this.tabSubject = PublishSubject.create();
        this.loadTask = createTask(Mode.FLAT_MAP, new TaskFunction(this, 1));
        // Follow the downloader's updates for the lifetime of the view model
        UnitContentDownloader unitContentDownloader = unitDownloadUseCase.unitContentDownloader;
        EventStream downloads = unitContentDownloader.downloads;
        // Fails immediately if the downloader exposes no downloads stream.
        Intrinsics.checkNotNull(downloads);
        // Updates are delivered on the downloader's own scheduler.
        Disposable disposable = downloads.onScheduler(((AppSchedulers) unitContentDownloader.schedulers).io())
                .subscribe(new EventConsumer(10, this), Functions.e, Functions.c);
        CompositeDisposable compositeDisposable = this.disposables;
        // Adding the subscription to disposables means it is disposed together with the view
        // model's other subscriptions.
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        this.eventSubject = PublishSubject.create();
    }
}
