package app.unit.viewmodel;

import com.ixnolor.android.core.application.ui.base.Mode;

import android.os.Handler;
import android.os.Looper;

import base.RunningTask;
import base.TaskViewModel;
import app.attachments.UnitUpdateHandlerFactory;
import app.content.TestScoringUseCase;
import app.unit.UnitFragmentWeakAction;

import app.base.LongRunningTask;

import io.reactivex.rxjava3.subjects.PublishSubject;
import helpers.MoodManager;
import helpers.TickRunnable;
import logging.CrashLogger;
import session.SessionCache;
import time.Clock;
import timer.CountDownTickRef;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * Holds countdown state that countDownTimerTicked updates and reposts to the main looper every 250
 * ms.
 */
public final class CourseTimerViewModel extends TaskViewModel {

    public final PublishSubject sessionEvents = PublishSubject.create();
    public final RunningTask loadSessionTask;

    public final CrashLogger crashLog;
    public final TestState timerState;
    public final LinkedHashMap pendingItems = new LinkedHashMap();
    public final UnitUpdateHandlerFactory unitCompletionHelper;

    public final RunningTask loadMoodTask;
    public final RunningTask loadUnitTask;

    public final PublishSubject unitEvents = PublishSubject.create();

    public final SessionCache sessionCache;

    public final TestScoringUseCase useCase;

    //timer countdown state
    public int totalSeconds;
    public int remainingSeconds;
    public boolean timerRunning;
    /**
     * Null until the first tick, which records the start time the countdown is measured from.
     */
    public Integer startSeconds;
    public boolean timeExpired;

    public WeakReference viewRef;
    public UnitFragmentWeakAction weakAction;

    public final MoodManager moodManager;


    public CourseTimerViewModel(CrashLogger crashLog, UnitUpdateHandlerFactory unitCompletionHelperFactory, MoodManager moodManager, TestScoringUseCase useCase) {
        super();
        this.crashLog = crashLog;
        this.unitCompletionHelper = unitCompletionHelperFactory;
        this.moodManager = moodManager;
        this.useCase = useCase;
        this.timerState = new TestState();
        // An empty reference instead of null, so viewRef.get() can be called before any view is
        // attached.
        this.viewRef = new WeakReference(null);
        this.sessionCache = new SessionCache();

        this.loadUnitTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 0));
        this.loadMoodTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 1));
        this.loadSessionTask = this.createTask(Mode.FLAT_MAP, new TestStepFunction(this, 2));

    }


    /**
     * Each run posts the next run, so one call starts the loop. Calling it again while running
     * adds a second chain.
     */
    public final void countDownTimerTicked() {
        // Clearing timerRunning is what ends the loop: the tick already posted returns here and
        // posts nothing.
        if (!this.timerRunning) {
            return;
        }

        int elapsedSeconds = Clock.nowSeconds();
        if (this.startSeconds == null) {
            this.startSeconds = elapsedSeconds;
        }

        int elapsed = elapsedSeconds - this.startSeconds; //runs every 250ms
        // Example: totalSeconds 60 and start 100. At now 130, remaining is 30. At now 170,
        // remaining is -10, clamped to 0.
        int remaining = this.totalSeconds - elapsed;
        if (remaining < 0) {
            remaining = 0;
        }

        this.remainingSeconds = remaining;
        // The tick that reaches zero still notifies the listener and posts one more tick.
        if (remaining <= 0) {
            this.timeExpired = true;
            this.timerRunning = false;
        }

        // Read once into a local, so the null check and the call use the same reference.
        UnitFragmentWeakAction actionRef = this.weakAction;
        if (actionRef != null) {
            actionRef.onTimerTick();
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        CountDownTickRef tickRunnable = new CountDownTickRef(0, this, CourseTimerViewModel.class, "countDownTimerTicked", "countDownTimerTicked()V", 0, 5);
        TickRunnable runnable = (TickRunnable) (new TickRunnable(tickRunnable, 0));
        mainHandler.postDelayed(runnable, 250L);
    }
}
