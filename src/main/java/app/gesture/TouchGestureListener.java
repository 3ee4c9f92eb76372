/*
 * Turns double taps, flings and long presses from a GestureDetector into TouchTracker steps at
 * each event's raw screen point, while confirmed single taps record nothing. Double tap and long
 * press are each recorded only while the matching tracker flag is false, and the listener then
 * sets that flag. A double tap first removes the last stored repro step when repro steps are
 * enabled.
 */
package app.gesture;

import app.logging.Logger;

import app.repro.ReproStepRecorder;
import app.repro.ReproStepsFeature;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.di3.FeaturesRegistry;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Last event given to onDown; onFling falls back to it when the move event is null.
     */
    public MotionEvent lastDownEvent;
    public final TouchTracker tracker;

    public TouchGestureListener(TouchTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        TouchTracker tracker = this.tracker;
        if (!tracker.doubleTapSent) {
            ReproStepsFeature steps = FeaturesRegistry.resolve();
            if (steps.isEnabled()) {
                ReproStepRecorder recorder = steps.recorder;
                recorder.getClass();
                try {
                    // A failure to remove is only logged; the double tap is still recorded after
                    // it.
                    recorder.stepStore.removeLast();
                } catch (Exception e) {
                    Logger.log("Error while removing last tap step", 0, e);
                }
            }
            tracker.recordTouch("DOUBLE_TAP", event);
            tracker.doubleTapSent = true;
        }
        // False reports the event as not consumed, so the detector's other handling is unchanged.
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        lastDownEvent = event;
        return super.onDown(event);
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // A null move event would otherwise make recordTouch drop the fling.
        MotionEvent target = moveEvent == null ? lastDownEvent : moveEvent;
        tracker.recordTouch("FLING", target);
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        TouchTracker tracker = this.tracker;
        if (!tracker.longPressSent) {
            tracker.recordTouch("LONG_PRESS", event);
            tracker.longPressSent = true;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // Confirmed single taps are left unrecorded here.
        return false;
    }
}
