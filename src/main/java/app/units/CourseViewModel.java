/*
 * Drives the units screen of one course. transform turns the screen's input streams into a
 * UnitsScreenOutput. Refreshes run loadCourse through loadTask, which fetches the course, builds a
 * UnitSnapshot per unit with its active download and whether its stored download completed, and
 * stores the course, snapshots and resume state on the view model. Taps go through openUnit, which
 * navigates only on ACTIVE access, and download requests on eventSubject pass requestDownload,
 * which holds back unconfirmed ones on mobile data. Loads, opens and clears read state.courseId
 * when they run, so it must hold the course's id first.
 */
package app.units;

import schedulers.SchedulerProvider;
import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.dispatch.CallbackDispatcher;
import kotlin.collections.EmptyList;
import app.content.UnitDownloadUseCase;
import course.CourseItem;
import app.dialog.StateHolder;
import io.reactivex.rxjava3.subjects.PublishSubject;
import logging.CrashLogger;
import app.callback.Router;
import app.course.IdleState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import schedulers.AppSchedulers;
import app.wiring.SettingsManager;
import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import app.course.UnitNavigationResult;
import app.model.AccessActive;
import app.model.AccessStatus;
import app.model.UnitEntity;
import app.network.ApiCache;
import com.ixnolor.android.core.domain.network.ConnectionType;
import reachability.Reachable;
import reachability.NotReachable;
import app.providers.ActionProvider;
import app.startup.StorageLock;
import app.sync.Dispatcher;
import app.unit.snapshot.UnitSnapshot;
import com.ixnolor.android.core.application.ui.NavigationScreens;
import courses.Course;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import navigation.NavigationRequest;
import results.ErrorResult;
import units.CourseWithUnits;

public final class CourseViewModel extends BaseViewModel {
    public Object viewState;
    /**
     * Course from the most recent load; null until one finishes, and passed to the output as
     * placeholderCourse at the moment transform runs.
     */
    public CourseItem course;
    public Integer selectedIndex;
    public RefreshParams refreshParams;
    public final CrashLogger crashLog;
    public final Router router;
    public final SchedulerProvider schedulers;
    public final UnitDownloadUseCase useCase;
    public final SettingsManager settingsManager;
    /**
     * Mutable state shared by the load, open and clear streams; its courseId is read at the time
     * of each fetch, unit open and course clear rather than captured once.
     */
    public final UnitsScreenState state;
    /**
     * Starts as an empty list and is replaced after each load by the snapshots loadCourse built,
     * one per unit in course order.
     */
    public Object unitClicks;
    public final StateHolder stateHolder;
    public final PublishSubject tabSubject;
    /**
     * Each refresh handed to it starts loadCourse; the parameters are dropped, so every refresh
     * fetches the same state.courseId.
     */
    public final LongRunningTask<Object, Object> loadTask;
    /**
     * Read only by the output's shouldWarnAboutMobileData stream; a PublishSubject keeps nothing,
     * so requests pushed with no subscriber are lost.
     */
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
        this.unitClicks = EmptyList.INSTANCE;
        this.stateHolder = new StateHolder();
        this.tabSubject = PublishSubject.create();
        this.loadTask = createTask(Mode.FLAT_MAP, params -> loadCourse());
        // Follow the downloader's updates for the lifetime of the view model
        UnitContentDownloader unitContentDownloader = unitDownloadUseCase.unitContentDownloader;
        // Each emitted list is copied and flattened, so the active downloads reach the dispatcher
        // one by one, each wrapped in a DownloadHolder with no first value.
        Observable downloads = unitContentDownloader.downloads.flatMapIterable(list -> new ArrayList((List) list)).map(download -> new com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloadHolder(null, (com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload) download));
        Intrinsics.checkNotNull(downloads);
        Disposable disposable = downloads.subscribeOn(((AppSchedulers) unitContentDownloader.schedulers).io())
                .subscribe(new CallbackDispatcher(10, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        CompositeDisposable compositeDisposable = this.disposables;
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        this.eventSubject = PublishSubject.create();
    }

    /** Whether the course offers joining it (the learner isn't enrolled). */
    public final BehaviorSubject joinAvailable = BehaviorSubject.createDefault(Boolean.FALSE);
    /** What the screen does when the course is to be closed. */
    public Function0 onClose;

    /**
     * The course and its units, stored first and then from the server: the course shown, each
     * unit's row (with its download), and where the learner would resume.
     */
    public final Observable loadCourse() {
        // Reads state.courseId when the load starts, so each refresh fetches whatever course is
        // stored then; the mapped value is what courseAndUnits emits.
        return this.useCase.coursesRepository.fetchCourse(this.state.courseId, true, true).map(found -> {
            Course loaded = (Course) found;
            CourseItem item = new CourseItem(loaded, true);
            // A course with no unit list is treated as having none: no snapshots, an empty
            // unitClicks and an empty unit list in the result.
            List units = loaded.getUnits() != null ? loaded.getUnits() : EmptyList.INSTANCE;
            ArrayList snapshots = new ArrayList();
            for (Object unit : units) {
                UnitSnapshot snapshot = new UnitSnapshot();
                snapshot.bind((UnitEntity) unit);
                // Attaches the unit's current download, if any; bindUnit treats a null downloader
                // as no download in progress.
                snapshot.downloader = this.useCase.unitContentDownloader.findActiveDownload(snapshot.id);
                // A unit whose content is on the phone offers clearing it (its row's long press)
                for (Object row : this.useCase.unitContentDownloader.downloadDatabase.findById(snapshot.id)) {
                    // Each stored row overwrites the flag, so the last row wins; with no rows the
                    // flag stays as bind left it.
                    snapshot.cachedFlagB = ((app.data.realm.RealmUnitDownload) row).getStatus() == com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum.completed;
                }
                snapshots.add(snapshot);
            }
            // Course and snapshots are stored before the result is returned, so anything reacting
            // to courseAndUnits already sees them.
            this.course = item;
            this.unitClicks = snapshots;
            this.state.courseResumeState = StorageLock.resolveAction(item, snapshots);
            this.joinAvailable.onNext(!Boolean.TRUE.equals(loaded.isEnrolled()));
            // The result carries the raw unit entities; the snapshots live only in unitClicks.
            return new CourseWithUnits(item, units);
        });
    }

    /**
     * Opens a unit of the course when its access allows; the access state goes back with the
     * unit's index either way, for the screen to explain a refusal.
     */
    public final Observable openUnit(UnitItemAndIndex item) {
        // Read once when the open is requested; the navigation uses this id even if state changes
        // before the result arrives.
        int courseId = this.state.courseId;
        return this.useCase.downloadCourseContent(courseId, item.unit.id).map(result -> {
            // A plain result must itself be an AccessStatus; anything else fails the cast and the
            // stream errors.
            AccessStatus accessStatus = result instanceof UnitNavigationResult ? ((UnitNavigationResult) result).accessStatus : (AccessStatus) result;
            if (accessStatus.equals(AccessActive.ACTIVE)) {
                this.router.navigate(new NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, new ActionProvider(courseId, item.unit.id)));
            }
            return new UnitAccessStatusAndIndex(accessStatus, item.index);
        });
    }

    /**
     * A request to download the course for offline use (eventSubject): on mobile data an
     * unconfirmed request only asks for the user's consent (true); otherwise the download starts.
     */
    public final boolean requestDownload(RefreshParams request) {
        Object status = this.useCase.reachabilityManager.currentStatus();
        // Mobile data means a Reachable status on WWAN; NotReachable and every other connection
        // type go straight to the download.
        boolean mobileData = status instanceof Reachable && ((Reachable) status).connectionType == ConnectionType.WWAN;
        // Example: on WWAN with checked false this returns true and nothing starts; a request with
        // checked true dispatches even on WWAN.
        if (mobileData && !request.checked) {
            return true;
        }
        // Dispatched before false is returned, so a false result means the request was already
        // handed on.
        new Dispatcher(new Ref.BooleanRef(), 20, this).accept(Unit.INSTANCE);
        return false;
    }

    /**
     * The screen's streams from its inputs: the course and its units on each refresh, the unit
     * opened (or its access state), content cleared for a unit or the whole course, the consent
     * asked before downloading on mobile data, connectivity, loading and errors.
     */
    public final UnitsScreenOutput transform(Observable refreshTrigger, Observable proceedToUnitAtIndex, Observable clearUnitContent, Observable clearContentForCourse) {
        // Any trigger that isn't a RefreshParams, such as a Unit, is replaced by
        // state.refreshParams, which starts as (false, false).
        Observable courseAndUnits = this.loadTask.execute(refreshTrigger.map(params -> params instanceof RefreshParams ? params : this.state.refreshParams));
        // flatMap lets opens overlap, so results can arrive out of tap order; each carries its own
        // index.
        Observable proceedToUnit = proceedToUnitAtIndex.flatMap(item -> openUnit((UnitItemAndIndex) item));
        // The clear runs inside map, once per emission for each subscriber; clearUnit reaches the
        // output both directly and through reloadAllUnits.
        Observable clearUnit = clearUnitContent.map(item -> {
            this.useCase.clearUnitContent(((UnitItemAndIndex) item).unit.id);
            return item;
        });
        // Clears the course whose id is in state when the signal arrives.
        Observable clearCourse = clearContentForCourse.map(it -> {
            this.useCase.clearCourseContent(this.state.courseId);
            return Unit.INSTANCE;
        });
        // False results are dropped, so this stream only ever emits true, meaning consent is
        // needed.
        Observable warnings = this.eventSubject.map(request -> requestDownload((RefreshParams) request)).filter(warn -> (Boolean) warn);
        Observable reloadAllUnits = Observable.merge(clearUnit, clearCourse).map(it -> Unit.INSTANCE);
        ApiCache reachability = this.useCase.reachabilityManager;
        Observable connected = reachability.getStatusObservable().map(status -> !(status instanceof NotReachable));
        // this.course is read now, so it is null if transform runs before any load has finished.
        return new UnitsScreenOutput(this.course, new ErrorResult(courseAndUnits), new ErrorResult(reloadAllUnits), new ErrorResult(this.loadTask.isLoading()),
                new ErrorResult(proceedToUnit), new ErrorResult(clearUnit), new ErrorResult(clearCourse), new ErrorResult(warnings), new ErrorResult(connected),
                new ErrorResult(this.loadTask.getErrors()));
    }
}
