package com.ixnolor.android.core.application.ui.units.types.base

import app.base.BaseViewModel
import courses.Course
import app.model.UnitEntity
import app.tasks.SharedTaskHandler
import app.unit.UnitTypes
import common.Clock
import android.os.Handler
import android.os.Looper
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus

/** Base view model for units, with time tracking. */
open class BaseUnitViewModel : BaseViewModel() {

    @JvmField var index = -1

    @JvmField var sessionTracker: SharedTaskHandler? = null

    // ---------------------------------------------------------------------------------------------

    /** A reference to the current active course-helper. */
    @JvmField var helper: Course? = null

    /** The current course unit. */
    private var unit: UnitEntity? = null

    // Life Cycles

    /** Enumeration that tells what was the last life-cycle event that run for the current fragment. */
    enum class LifeCycleEvent {
        /** Default. */
        UNDEFINED,

        /** Displayed. */
        DISPLAYED,

        /** Suspended. */
        SUSPENDED,

        /** Destroyed. */
        DESTROYED
    }

    /** Tells what was the last life-cycle event that run for this ViewModel. */
    @JvmField var lastLifeCycleEvent: LifeCycleEvent? = null

    /** Allows to set the last life cycle event for the use of the ViewModel subclass. */
    var lifeCycleEvent = LifeCycleEvent.UNDEFINED
        set(value) {
            // updateTimer runs before onLifeCycleChanged, so subclasses see the timer already
            // started or reset. Every assignment runs both, even an unchanged value.
            field = value

            updateTimer()
            onLifeCycleChanged()
        }

    // Time trackers

    /** The time that this unit needs to be active. */
    @JvmField var totalTime = 0

    /** The time that this unit has been active so far. */
    @JvmField var elapsedTime = 0

    /** The remaining time that this unit needs to be active.
     * Zero (0) value indicates completion.
     */
    @JvmField var remainingTime = 0

    /** Whether time tracking is enabled. Initial value is `false`. */
    @JvmField var timeTrackingEnabled = false

    @JvmField var savedTime: Int? = null

    // ---------------------------------------------------------------------------------------------

    /** Notified on every tick of the timer. */
    @JvmField var countDownTimer: Function0<*>? = null

    @JvmField var tracking = false

    /** The start time for counting. */
    @JvmField var startTimestamp: Int? = null

    /** Whether the unit has been fully completed. */
    @JvmField var completed = false

    /** Whether the timer is running. */
    @JvmField var timerRunning = false

    /** Identifies the current tick chain; ticks posted by an earlier chain are dropped. */
    private var tickGeneration = 0

    /** Updates the times and schedules the next tick while the timer is running. */
    fun startCountDown() {
        // A false flag ends the 250 ms tick chain; a tick already posted runs once more and stops
        // here.
        if (!timerRunning) return

        // Don't count if the current fragment is not active.
        if (lifeCycleEvent != LifeCycleEvent.DISPLAYED) {
            // Leaving DISPLAYED discards progress: a later display restarts the count from zero.
            startTimestamp = null

            timerRunning = false
            completed = false

            totalTime = 0
            elapsedTime = 0
            remainingTime = 0

            return
        }

        // Update the elapsed time.
        elapsedTime = computeElapsedTime()

        // Update the remaining time.
        remainingTime = (totalTime - elapsedTime)
        // Clamped so remainingTime never goes negative; e.g. totalTime 30 and elapsed 34 give 0.
        if (remainingTime < 0) remainingTime = 0

        // Mark the unit as completed.
        if (remainingTime <= 0) {
            completed = true
            timerRunning = false

            // Completion is written to the unit itself, which stops updateTimer from restarting
            // the timer.
            getUnit()?.completionStatus = UnitCompletionStatus.completed
        }

        // Notify the timer listener.
        if (countDownTimer != null) {
            countDownTimer?.invoke()
        }

        // Keep checking for the timer to complete.
        val generation = tickGeneration
        Handler(Looper.getMainLooper()).postDelayed({
            if (generation == tickGeneration) countDownTimerTicked()
        }, 250)
    }

    /** Called on every tick of the timer. */
    private fun countDownTimerTicked() {
        startCountDown()
    }

    /** Returns the timer elapsed time. */
    protected open fun computeElapsedTime(): Int {
        // Get the current time.
        val now = Clock.nowSeconds()

        // The first call fixes the start; elapsed is then now minus that start, e.g. start 100 and
        // now 130 give 30.
        if (startTimestamp == null) {
            startTimestamp = now
        }

        return now - startTimestamp!!
    }

    /** Updates the time tracking state for this unit. */
    protected open fun updateTimer() {
        // Check for time completion
        val isTimeCompleted = (getUnit()?.completionMethod == UnitCompletionMethod.time)
            || (getUnit()?.let(UnitTypes::isVideoTimeCompleted) == true)

        // Start timer if this is a unit that needs to be time tracked.
        if ((getUnit()?.completionStatus != UnitCompletionStatus.completed) && isTimeCompleted &&
            (lifeCycleEvent == LifeCycleEvent.DISPLAYED) && timeTrackingEnabled &&
            !timerRunning && !completed)
        {
            totalTime = getTotalTime()

            // Don't start the timer for video units without a positive time, nor for other units
            // with a negative time.
            val isVideoUnit = getUnit()?.let(UnitTypes::isVideoTimeCompleted) == true
            if (isVideoUnit) {
                // Video units need a positive time; other units accept zero, which completes on
                // the first tick since remaining is 0.
                if (totalTime <= 0) return
            } else {
                if (totalTime < 0) return
            }

            completed = false
            // Set before startCountDown, which returns at once while timerRunning is false.
            timerRunning = true
            tickGeneration++

            // Start counting.
            startCountDown()

        } else if (lifeCycleEvent != LifeCycleEvent.DISPLAYED) {
            startTimestamp = null

            timerRunning = false
            completed = false

            totalTime = 0
            elapsedTime = 0
            remainingTime = 0
        }
    }

    /** Returns the time the user should spend on it before completing the unit successfully. */
    protected open fun getTotalTime(): Int {
        val unit = getUnit()
        if (unit == null) {
            return 0
        }
        // A missing unit or null minPoints gives 0, which skips the timer for video units and
        // completes other units at once.
        return unit.minPoints ?: 0
    }

    /**
     * Fires whenever the [lifeCycleEvent] variable changes value.
     */
    protected open fun onLifeCycleChanged() { }

    /** Getter for the unit. */
    open fun getUnit(): UnitEntity? {
        // Time tracking reads the unit only through this getter, so overriding it changes what is
        // tracked.
        return unit
    }

    /** Setter for the unit. */
    open fun setUnit(unit: UnitEntity?) {
        this.unit = unit
    }
}
