/*
 * Backs a timed test screen. transform turns the screen's load and complete streams into the
 * loaded unit, errors, a submitting flag and completion, using tasks built in the constructor,
 * while submitAnswer checks single answers through TestScoringUseCase. When a unit arrives,
 * startTimer converts its time limit from minutes to seconds and begins a 250 ms tick that
 * reschedules itself on the main looper. Each tick recomputes remainingSeconds from
 * Clock.nowSeconds and calls weakAction. startTimer, the ticks and onCleared share the timer
 * fields, and onCleared stops further ticks.
 */
package app.unit.viewmodel;

import android.os.Handler;
import android.os.Looper;

import app.attachments.UnitUpdateHandlerFactory;
import app.base.BaseViewModel;
import app.base.LongRunningTask;
import app.content.TestScoringUseCase;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.model.QuestionSettings;
import app.model.UnitEntity;

import com.ixnolor.android.core.application.ui.base.Mode;
import com.ixnolor.android.core.domain.entities.app.QuestionContext;

import common.Clock;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.functions.Function0;
import logging.CrashLogger;
import mood.MoodManager;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public final class CourseTimerViewModel extends BaseViewModel {

    /**
     * The test screen's error stream: statuses, errors and notices (CourseListState).
     */
    public final PublishSubject sessionEvents = PublishSubject.create();
    /**
     * Runs TestStepFunction step 2 for each complete event; its errors and loading flag feed
     * transform's failures and submitting streams.
     */
    public final LongRunningTask loadSessionTask;

    public final CrashLogger crashLog;
    public final TestState timerState;
    public final LinkedHashMap pendingItems = new LinkedHashMap();
    public final UnitUpdateHandlerFactory unitCompletionHelper;

    public final LongRunningTask loadMoodTask;
    /**
     * Runs TestStepFunction step 0 for each load event; every unit it emits is passed to
     * startTimer.
     */
    public final LongRunningTask loadUnitTask;

    public final PublishSubject unitEvents = PublishSubject.create();

    public final TestScoringUseCase useCase;

    //timer countdown state
    public int totalSeconds;
    /**
     * Seconds left. It is recomputed on each tick and clamped at 0, and stays 0 until a timed unit
     * arrives.
     */
    public int remainingSeconds;
    /**
     * Guards the tick loop: once cleared, by expiry or onCleared, the next posted tick returns
     * without rescheduling, which ends the chain.
     */
    public boolean timerRunning;
    /**
     * The clock reading at the first tick, null until then. Nothing shown resets it, so elapsed
     * time counts from the first tick ever run.
     */
    public Integer startSeconds;
    /**
     * Set when the remaining time reaches 0; after that, startTimer ignores new units.
     */
    public boolean timeExpired;

    public WeakReference viewRef;
    /** The unit screen's view model, held weakly (InitiateTestAction sets it). */
    public WeakReference unitViewModelReference;
    /**
     * Called on every tick; the test screen refreshes its time bar.
     */
    public Function0 weakAction;

    public final MoodManager moodManager;


    public CourseTimerViewModel(CrashLogger crashLog, UnitUpdateHandlerFactory unitCompletionHelperFactory, MoodManager moodManager, TestScoringUseCase useCase) {
        super();
        this.crashLog = crashLog;
        this.unitCompletionHelper = unitCompletionHelperFactory;
        this.moodManager = moodManager;
        this.useCase = useCase;
        this.timerState = new TestState();
        this.viewRef = new WeakReference(null);

        // The three tasks differ only in the TestStepFunction index they run (0, 1, 2), and all
        // use FLAT_MAP mode; transform uses index 4 separately.
        this.loadUnitTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 0));
        this.loadMoodTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 1));
        this.loadSessionTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 2));

    }

    /**
     * The screen's streams: the unit to show once loaded (its timer started), the errors, whether
     * the answers are being sent, and whether the test was completed.
     */
    public final Output transform(Observable load, Observable complete) {
        // startTimer runs for every emitted unit, but it returns early while a timer runs or after
        // expiry, so a reloaded unit does not restart the countdown.
        Observable units = loadUnitTask.execute(load).doOnNext(unit -> startTimer((UnitEntity) unit));
        Observable completed = loadSessionTask.execute(complete);
        // Errors from both tasks are merged and wrapped as ErrorResult, then joined with
        // sessionEvents on the errors output.
        Observable failures = Observable.merge(loadUnitTask.getErrors(), loadSessionTask.getErrors())
                .map(error -> new ErrorResult((Throwable) error));
        // Each loading change is also passed to a new TestStepFunction with index 4, as a side
        // effect.
        Observable submitting = loadSessionTask.isLoading()
                .doOnNext(value -> new TestStepFunction(this, 4).invoke(value));
        // The screen draws them: each reaches it on the main thread.
        Scheduler main = AndroidSchedulers.mainThread();
        // observeOn is applied last, so startTimer and the index-4 side effect above run on the
        // emitting thread, which is not necessarily the main thread.
        return new Output(units.observeOn(main), Observable.merge(sessionEvents, failures).observeOn(main),
                submitting.observeOn(main), completed.observeOn(main));
    }

    /**
     * Checks one answer as it is given; emits whether it is right. No answer is never right.
     */
    public final Observable<Boolean> submitAnswer(OrderedItemSet answer, QuestionDetails question) {
        // A missing answer or question yields a single false without calling the use case.
        if (answer == null || question == null) {
            return Observable.just(Boolean.FALSE);
        }
        // Any result not equal to Boolean.TRUE, including null, maps to false.
        return useCase.validateAnswers(QuestionContext.TEST, answer, question)
                .map(result -> Boolean.TRUE.equals(result));
    }

    /**
     * A unit with a time limit (in minutes) starts the countdown once; one without has none.
     */
    public final void startTimer(UnitEntity unit) {
        QuestionSettings settings = unit.getQuestionSettings();
        // A unit without settings is treated as having no time limit.
        Integer limit = settings != null ? settings.getTimeLimit() : null;
        // A limit of zero or less means no timer. The running and expired checks stop a new unit
        // from restarting a countdown that is running or has ended.
        if (limit == null || limit <= 0 || timerRunning || timeExpired) {
            return;
        }
        // For example, a limit of 5 gives 300 seconds, and the immediate first tick keeps
        // remainingSeconds at 300.
        totalSeconds = limit * 60;
        remainingSeconds = totalSeconds;
        timerRunning = true;
        // The first tick runs at once on the calling thread and records the start time; later
        // ticks come from the main looper.
        countDownTimerTicked();
    }

    /**
     * True only after startTimer accepted a positive limit; totalSeconds is never cleared, so this
     * stays true after expiry.
     */
    public final boolean getHasTimeLimit() {
        return totalSeconds > 0;
    }

    /**
     * One countdown tick: it updates the state, notifies weakAction and posts the next tick 250 ms
     * later, until timerRunning is false.
     */
    public final void countDownTimerTicked() {
        if (!this.timerRunning) {
            return;
        }

        int elapsedSeconds = Clock.nowSeconds();
        if (this.startSeconds == null) {
            this.startSeconds = elapsedSeconds;
        }

        // Elapsed time comes from the clock, not from counting ticks, so late ticks do not slow
        // the countdown. For example, total 300, start 1000 and now 1012 give elapsed 12 and
        // remaining 288.
        int elapsed = elapsedSeconds - this.startSeconds; //runs every 250ms
        int remaining = this.totalSeconds - elapsed;
        // Clamping keeps remainingSeconds at 0 when a tick lands past the deadline; for example,
        // elapsed 305 of 300 would otherwise give -5.
        if (remaining < 0) {
            remaining = 0;
        }

        this.remainingSeconds = remaining;
        // At zero the timer marks itself expired and stopped. This tick still calls weakAction and
        // posts one more tick, which returns at the guard.
        if (remaining <= 0) {
            this.timeExpired = true;
            this.timerRunning = false;
        }

        // The action is read into a local once, so a change to weakAction between the null check
        // and the call cannot lead to calling null.
        Function0 actionRef = this.weakAction;
        if (actionRef != null) {
            actionRef.invoke();
        }

        // A new Handler is made for each tick, and the posted method reference holds this view
        // model until the tick runs.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(this::countDownTimerTicked, 250L);
    }

    @Override
    protected void onCleared() {
        // Clearing the flag ends the tick chain: the tick already posted returns at the guard
        // instead of rescheduling.
        timerRunning = false;
        super.onCleared();
    }

    /** The test screen's streams (see transform). */
    public static final class Output {
        /**
         * The constructor takes raw Observables, so element types are not checked here; transform
         * passes them in the order units, errors, submitting, completed.
         */
        public final Observable<UnitEntity> unitUpdates;
        public final Observable<CourseListState> errors;
        public final Observable<Boolean> submitting;
        public final Observable<Boolean> completed;

        public Output(Observable unitUpdates, Observable errors, Observable submitting, Observable completed) {
            this.unitUpdates = unitUpdates;
            this.errors = errors;
            this.submitting = submitting;
            this.completed = completed;
        }
    }
}
