/*
 * Layout-change listener that forwards all nine layout arguments to a VisibleFrameWatcher. Both
 * kinds end in the same onVisibleFrameChanged call and differ only in how the ints are boxed, so
 * the visible-frame check runs on every layout pass of the watched view.
 */
package app.question;

import kotlin.reflect.KProperty;

import android.view.View;

public final class LayoutChangeForwarder implements View.OnLayoutChangeListener {

    public final int kind;
    public final VisibleFrameWatcher owner;

    /**
     * kind picks the switch branch; the owner receives the callbacks.
     */
    public LayoutChangeForwarder(VisibleFrameWatcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:

                KProperty[] firstDelegates = ExpandableTextQuestionFragment.propertyDelegates;


                // Boxes each int with Integer.valueOf to match onVisibleFrameChanged's Integer
                // parameters.
                owner.onVisibleFrameChanged(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom));
                return;
            default:

                KProperty[] otherDelegates = ExpandableTextQuestionFragment.propertyDelegates;


                // left and right are passed as ints and autoboxed by Java, so this is the same
                // call as the branch above.
                owner.onVisibleFrameChanged(view, left, Integer.valueOf(top), right, Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight), Integer.valueOf(oldBottom));
                return;
        }
    }
}
