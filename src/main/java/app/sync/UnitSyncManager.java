/*
 * Coordinates background work for a user session. On construction it refreshes the user and
 * launches a sync coroutine if a session already exists, registers broadcast receivers and follows
 * network reachability. Reachability changes and setOffline pause or resume the shared
 * UnitContentDownloader through its paused and networkPaused flags. The two submit methods hand
 * pending unit updates and unit view updates, read from the local course store, to submitter
 * functions. Each submission is guarded by being online, signed in and not offline, and by a
 * per-queue in-progress flag on the QuizRepository. notifyUnreadMessages feeds the inbox unread
 * count into the message repository's stream.
 */
package app.sync;

import schedulers.SchedulerProvider;
import app.network.ApiCache;
import app.dispatch.TaggedDispatcher;
import app.logging.DeviceInfo;
import app.quiz.UnitUpdateSubmitter;
import app.quiz.UnitViewUpdateSubmitter;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.DownloaderTask;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitUpdatesResult;
import com.ixnolor.android.core.platform.data.repositories.SubmitPendingUnitViewUpdatesResult;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import reachability.NetworkReachabilityStatus;
import reachability.NotReachable;

import com.ixnolor.android.core.domain.entities.message.MessageFolder;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.UnitContentDownloader;
import config.AppConfig;
import app.messages.DomainManager;
import app.messages.NetworkMonitor;
import kotlinx.coroutines.BuildersKt;
import credentials.ScoreSummary;
import app.sync.tasks.QueryOnSubscribe;
import app.sync.tasks.LocalCourseRepository;
import logging.CrashLogger;
import logging.AppLogger;
import app.feedback.SwitchingHandler;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import app.core.FileUtil;
import app.core.LocalBroadcaster;
import io.reactivex.rxjava3.core.Observable;
import app.quiz.BadgeService;
import app.quiz.MessageRepository;
import app.quiz.QuizRepository;
import schedulers.AppSchedulers;
import java.util.UUID;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class UnitSyncManager {
    public final AppLogger logger;
    public final AppConfig config;
    public final CrashLogger crashLogger;
    public final SchedulerProvider schedulers;
    public final ApiCache reachabilityManager;
    public final LocalBroadcaster eventBus;
    public final DomainManager domainManager;
    public final MessageRepository messagesRepository;
    public final QuizRepository coursesRepository;
    public final BadgeService usersRepository;
    public final ScoreSummary userCredentials;
    public final UnitContentDownloader unitContentDownloader;
    public final ChatFragment userSession;
    public final FileUtil fileUtil;
    public final DeviceInfo dateUtil;
    /**
     * Created once in the constructor and shared by every coroutine that startSyncJob launches.
     */
    public final CoroutineScope scope;

    /**
     * Fixed at 30 for every instance.
     */
    public final int syncIntervalSeconds;

    /**
     * Manager-level switch changed through setOffline; it is separate from network reachability
     * and is checked by notifyUnreadMessages and by both submit methods.
     */
    public boolean offline;
    /**
     * While true, a change to a reachable status leaves the downloader paused.
     */
    public boolean suspended;
    public long lastSyncTime;
    public int retryCount;

    public UnitSyncManager(
            AppLogger log,
            AppConfig config,
            CrashLogger crashLog,
            SchedulerProvider schedulers,
            ApiCache reachabilityManager,
            LocalBroadcaster eventBus,
            DomainManager domainManager,
            MessageRepository messagesRepository,
            QuizRepository coursesRepository,
            BadgeService usersRepository,
            ScoreSummary userCredentials,
            UnitContentDownloader unitContentDownloader,
            ChatFragment userSession,
            FileUtil fileUtil,
            DeviceInfo dateUtil) {
        // Every dependency is checked before any field is set. A null argument fails with an
        // exception naming the parameter, and no partly built manager is returned.
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(crashLog, "crashLog");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(domainManager, "domainManager");
        Intrinsics.checkNotNullParameter(messagesRepository, "messagesRepository");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(userCredentials, "userCredentials");
        Intrinsics.checkNotNullParameter(unitContentDownloader, "unitContentDownloader");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        Intrinsics.checkNotNullParameter(dateUtil, "dateUtil");
        this.logger = log;
        this.config = config;
        this.crashLogger = crashLog;
        this.schedulers = schedulers;
        this.reachabilityManager = reachabilityManager;
        this.eventBus = eventBus;
        this.domainManager = domainManager;
        this.messagesRepository = messagesRepository;
        this.coursesRepository = coursesRepository;
        this.usersRepository = usersRepository;
        this.userCredentials = userCredentials;
        this.unitContentDownloader = unitContentDownloader;
        this.userSession = userSession;
        this.fileUtil = fileUtil;
        this.dateUtil = dateUtil;
        this.scope =
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // A session that already exists at construction starts syncing now; the receivers
        // registered next handle later session events.
        if (userSession.isSignedIn()) {
            startSession();
        }
        // Each receiver is a SignOutAction bound to this manager and told apart by its number: 0
        // for sign-in success, 1 for clearing offline data and 2 for a client that is too old.
        eventBus.registerReceiver(
                "com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS",
                new SignOutAction(this, 0));
        eventBus.registerReceiver(
                "com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA",
                new SignOutAction(this, 1));
        eventBus.registerReceiver(
                "com.epignosishq.action.CLIENT_TOO_OLD",
                new SignOutAction(this, 2));
        // Follow reachability changes for the lifetime of this manager.
        NetworkMonitor reachabilityRetriever = (NetworkMonitor) reachabilityManager;
        // The ApiCache passed in must be a NetworkMonitor, or the cast above and the casts in the
        // submit methods throw ClassCastException. The handler receives each status the monitor
        // emits.
        SwitchingHandler handleStatus = new SwitchingHandler(2, this);
        Observable results = reachabilityRetriever.getStatusObservable();
        // getClass here only forces a NullPointerException if the monitor returned no observable.
        results.getClass();
        // The Disposable returned by subscribe is dropped, so this subscription is never cancelled
        // from here.
        results.subscribe(new LambdaObserver(handleStatus, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        this.syncIntervalSeconds = 30;
    }

    public static final void notifyUnreadMessages(UnitSyncManager unitSyncManager) {
        // The inbox is asked only online and while signed in; its unread messages feed the badge.
        if (!unitSyncManager.offline && unitSyncManager.userSession.isSignedIn()) {
            // Unlike the submit methods, this method does not ask the NetworkMonitor; only the
            // manager's own offline flag stands for connectivity.
            MessageRepository messagesRepository = unitSyncManager.messagesRepository;
            messagesRepository.getMessages(MessageFolder.inbox)
                    .map(messages -> {
                        Integer unread = MessageRepository.countUnread(messagesRepository, (java.util.List) messages, MessageFolder.inbox);
                        // A null count is published as 0, so subscribers to preferences always
                        // receive a number; a null count and an inbox with no unread messages both
                        // produce 0.
                        return unread != null ? unread : 0;
                    })
                    .subscribe(new LambdaObserver(messagesRepository.preferences::onNext,
                            error -> com.google.common.reflect.Outlines.logAtPriority(unitSyncManager.logger, (Throwable) error, 6),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    /**
     * Starts the user refresh and the sync job together. The refresh is subscribed on the io
     * scheduler, its value is discarded and its errors are only logged. startSyncJob runs
     * immediately without waiting for the refresh.
     */
    public final void startSession() {
        Observable userSessionHandler =
                this.usersRepository.refreshUser(false)
                        .subscribeOn(((AppSchedulers) this.schedulers).io())
                        .observeOn(((AppSchedulers) this.schedulers).io());
        userSessionHandler.subscribe(
                new LambdaObserver(Functions.emptyConsumer(), error -> com.google.common.reflect.Outlines.logAtPriority(logger, (Throwable) error, 6), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Passing null makes startSyncJob create a fresh random session id.
        startSyncJob(null);
    }

    public final void onReachabilityChanged(NetworkReachabilityStatus reachability) {
        String message = "REACHABILITY CHANGED: " + reachability;
        com.google.common.reflect.Outlines.logInfo(this.logger, message);
        // NotReachable is compared by equality with its singleton; any other status, of whatever
        // kind, counts as reachable.
        if (Intrinsics.areEqual(reachability, NotReachable.INSTANCE)) {
            UnitContentDownloader unitDownloader = this.unitContentDownloader;
            unitDownloader.pause();
            // networkPaused records that the pause came from the network. Because it is checked
            // first, repeated NotReachable events schedule task 4 only once, until a reachable
            // status clears the flag.
            if (!unitDownloader.networkPaused) {
                unitDownloader.networkPaused = true;
                ((AppSchedulers) unitDownloader.schedulers).io().scheduleDirect(new DownloaderTask(unitDownloader, 4));
            }
            return;
        }
        // A suspended manager returns here before clearing either flag, so the downloader stays
        // paused until a reachable event arrives while the manager is not suspended.
        if (this.suspended) {
            return;
        }
        UnitContentDownloader unitDownloader2 = this.unitContentDownloader;
        // Each flag is cleared before its task is scheduled, so two reachable events in a row
        // schedule each resume task at most once.
        if (unitDownloader2.paused) {
            unitDownloader2.paused = false;
            ((AppSchedulers) unitDownloader2.schedulers).io().scheduleDirect(new DownloaderTask(unitDownloader2, 0));
        }
        UnitContentDownloader unitDownloader3 = this.unitContentDownloader;
        if (unitDownloader3.networkPaused) {
            unitDownloader3.networkPaused = false;
            ((AppSchedulers) unitDownloader3.schedulers).io().scheduleDirect(new DownloaderTask(unitDownloader3, 2));
        }
    }

    public final void startSyncJob(String syncSessionId) {
        // ObjectRef is a mutable box shared with the coroutine, so the coroutine reads the id
        // chosen here.
        Ref.ObjectRef intent =
                new Ref.ObjectRef();
        intent.element = syncSessionId;
        // A caller-supplied id is kept as it is. A null id is replaced by a random UUID string of
        // 36 characters, in hex groups of 8-4-4-4-12.
        if (syncSessionId == null) {
            String id =
                    UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
            intent.element = id;
        }
        StartSessionCoroutine startSession =
                new StartSessionCoroutine(this, intent, null);
        // launch returns at once; the coroutine starts on Dispatchers.Default with nothing added
        // to the scope's context.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startSession);
    }

    public final void submitPendingUnitUpdates() {
        // If any of the three conditions fails, the call does nothing at all, not even a log line.
        if (((NetworkMonitor) this.reachabilityManager).isOnline() && this.userSession.isSignedIn() && !this.offline) {
            QuizRepository coursesRepository =
                    this.coursesRepository;
            coursesRepository.getClass();
            SubmitPendingUnitUpdatesResult obj = new SubmitPendingUnitUpdatesResult();
            Observable coursesObservable;
            // While a submission is in progress, a second call yields a single result with
            // UPDATE_ACTION_ALREADY_IN_PROGRESS instead of starting another submission.
            if (coursesRepository.submittingUnitUpdates) {
                obj.status = SubmitPendingUnitUpdatesResult.Status.UPDATE_ACTION_ALREADY_IN_PROGRESS;
                coursesObservable = Observable.just(obj);
            } else {
                // The flag is set before the query is built, and this method never clears it.
                coursesRepository.submittingUnitUpdates = true;
                LocalCourseRepository unitRepository =
                        coursesRepository.dbCourses;
                unitRepository.getClass();
                QueryOnSubscribe query = new QueryOnSubscribe(unitRepository, 0);
                Observable courses = Observable.create(query);
                Observable pendingUnits = courses.subscribeOn(((AppSchedulers) coursesRepository.schedulers).io())
                        .observeOn(((AppSchedulers) coursesRepository.schedulers).io());
                // With Integer.MAX_VALUE, flatMap subscribes to every inner submission at once
                // instead of limiting concurrency. The shared result object obj is handed to the
                // submitter along with 10 and 1.
                Observable mapped = pendingUnits.flatMap(new UnitUpdateSubmitter(coursesRepository, obj, 10, 1), Integer.MAX_VALUE);
                // Results arrive on the main scheduler, so the log line and the error handler run
                // there.
                coursesObservable = mapped.observeOn(((AppSchedulers) coursesRepository.schedulers).main());
            }
            // Errors here go to a TaggedDispatcher bound to this manager, whereas the view variant
            // below only logs them.
            TaggedDispatcher onError =
                    new TaggedDispatcher(2, this);
            coursesObservable.subscribe(
                    new LambdaObserver(result -> com.google.common.reflect.Outlines.logInfo(logger, "Units completed while offline: " + ((SubmitPendingUnitUpdatesResult) result).status),
                            onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    public final void submitPendingUnitViewUpdates() {
        if (((NetworkMonitor) this.reachabilityManager).isOnline() && this.userSession.isSignedIn() && !this.offline) {
            QuizRepository coursesRepository =
                    this.coursesRepository;
            coursesRepository.getClass();
            SubmitPendingUnitViewUpdatesResult obj = new SubmitPendingUnitViewUpdatesResult();
            Observable coursesObservable;
            // This queue has its own flag, so a unit-view submission can run while a unit-update
            // submission is in progress, and the other way round.
            if (coursesRepository.submittingUnitViewUpdates) {
                obj.status = SubmitPendingUnitViewUpdatesResult.Status.UPDATE_ACTION_ALREADY_IN_PROGRESS;
                coursesObservable = Observable.just(obj);
            } else {
                coursesRepository.submittingUnitViewUpdates = true;
                LocalCourseRepository unitRepository =
                        coursesRepository.dbCourses;
                unitRepository.getClass();
                // Query mode 2 and UnitViewUpdateSubmitter replace mode 0 and UnitUpdateSubmitter;
                // otherwise the pipeline has the same shape.
                QueryOnSubscribe query = new QueryOnSubscribe(unitRepository, 2);
                Observable courses = Observable.create(query);
                Observable pendingUnits = courses.subscribeOn(((AppSchedulers) coursesRepository.schedulers).io())
                        .observeOn(((AppSchedulers) coursesRepository.schedulers).io());
                Observable mapped = pendingUnits.flatMap(new UnitViewUpdateSubmitter(coursesRepository, obj, 10, 1), Integer.MAX_VALUE);
                coursesObservable = mapped.observeOn(((AppSchedulers) coursesRepository.schedulers).main());
            }
            coursesObservable.subscribe(
                    new LambdaObserver(result -> com.google.common.reflect.Outlines.logInfo(logger, "Units viewed while offline: " + ((SubmitPendingUnitViewUpdatesResult) result).status),
                            error -> com.google.common.reflect.Outlines.logError(logger, "Error submitting units viewed while offline. " + error),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    public final void setOffline(boolean offline) {
        // Setting the current value again does nothing, so repeated calls neither pause the
        // downloader again nor resubmit.
        if (offline != this.offline) {
            this.offline = offline;
            UnitContentDownloader unitContentDownloader = this.unitContentDownloader;
            if (offline) {
                // Going offline only pauses the downloader; networkPaused is left unchanged.
                unitContentDownloader.pause();
                return;
            }
            if (unitContentDownloader.paused) {
                unitContentDownloader.paused = false;
                ((AppSchedulers) unitContentDownloader.schedulers).io().scheduleDirect(new DownloaderTask(unitContentDownloader, 0));
            }
            // Both queues are tried after the downloader resumes. Each still checks reachability
            // and sign-in, so coming back online while the network is down submits nothing.
            submitPendingUnitUpdates();
            submitPendingUnitViewUpdates();
        }
    }
}
