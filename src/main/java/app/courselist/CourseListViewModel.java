/*
 * Sets up the course list screen's starting state from the saved course sort and wires two
 * long-running tasks whose handlers receive this view model. The constructor checks every
 * dependency, stores five of them and logs the screen once. The sort read from settings seeds both
 * the initial RefreshParams and sortSubject, so both start with the same sort.
 */
package app.courselist;

import schedulers.SchedulerProvider;
import com.ixnolor.android.core.application.ui.base.Mode;

import app.attachments.ImageLoader;
import app.base.LongRunningTask;
import app.callback.Router;
import kotlin.collections.EmptyList;
import com.ixnolor.android.core.application.app.settings.CourseListSort;
import app.base.BaseViewModel;
import app.content.CoursesRepositoryHolder;
import app.content.UnitDownloadUseCase;
import kotlin.Lazy;
import app.core.InstabugBridge;
import kotlin.jvm.internal.Intrinsics;
import logging.CrashLogger;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.navigation.SettingsStore;
import app.sync.KoinLazy;
import app.wiring.SettingsManager;

import java.util.List;

/**
 * Course list view model.
 */
public final class CourseListViewModel extends BaseViewModel {
    public final UnitDownloadUseCase unitListUseCase;
    public Integer lastPosition;
    public final ScreenState state;
    public final CoursesRepositoryHolder useCase;
    /**
     * Starts as Kotlin's immutable EmptyList, so it must be replaced with a new list rather than
     * added to.
     */
    public List courses;
    /**
     * A BehaviorSubject replays its latest value, so each new subscriber first gets the current
     * sort.
     */
    public final BehaviorSubject<CourseListSort> sortSubject;
    public final LongRunningTask<Object, Object> refreshSubscription;
    public final LongRunningTask<Object, Object> continueTask;
    public final SchedulerProvider schedulers;
    public final Router router;
    public final SettingsManager settingsManager;
    public int retryCount;

    public CourseListViewModel(CrashLogger crashLog, SchedulerProvider schedulers, ImageLoader imageLoader, Router router, SettingsManager settingsManager,
                               CoursesRepositoryHolder useCase, UnitDownloadUseCase unitListUseCase) {
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(settingsManager, "settingsManager");
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(unitListUseCase, "unitListUseCase");
        this.schedulers = schedulers;
        this.router = router;
        this.settingsManager = settingsManager;
        this.useCase = useCase;
        this.unitListUseCase = unitListUseCase;
        // The sort is read through a KoinLazy lookup cast to SettingsStore, not through the
        // settingsManager argument; a value of another type throws ClassCastException.
        CourseListSort savedSort = ((SettingsStore) (SettingsManager) new KoinLazy(1).koinLazy.getValue()).getCourseSortType();
        Intrinsics.checkNotNullParameter(savedSort, "sort");
        // Initial refresh: empty category, the saved sort, and reload, triggeredByUser and
        // isFirstAppearance all false.
        RefreshParams rp = new RefreshParams(false, false);
        rp.category = "";
        rp.sort = savedSort;
        rp.reload = false;
        rp.triggeredByUser = false;
        rp.isFirstAppearance = false;
        ScreenState screenState = new ScreenState();
        screenState.sortMenuOpen = false;
        screenState.refreshParams = rp;
        this.state = screenState;
        this.courses = EmptyList.INSTANCE;
        this.sortSubject = BehaviorSubject.createDefault(savedSort);
        // Both tasks use FLAT_MAP mode; the refresh task's handler is kind 0 of
        // CourseListActionHandler, bound to this view model.
        this.refreshSubscription = createTask(Mode.FLAT_MAP, new CourseListActionHandler(this, 0));
        // A course card's button continues the course at its next unit (kind 2).
        this.continueTask = createTask(Mode.FLAT_MAP, new CourseListActionHandler(this, 2));
        ((InstabugBridge) crashLog).logInfo("SCREEN: Course list");
    }
}
