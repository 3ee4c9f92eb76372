/*
 * Reports the start of each pinch to the shared TouchTracker as a PINCH step at the detector's
 * focus point, and returns true so the detector goes on with the gesture.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class PinchGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchTracker tracker;

    public PinchGestureListener(TouchTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        tracker.recordStep("PINCH", focusX, focusY);
        return true;
    }
}
