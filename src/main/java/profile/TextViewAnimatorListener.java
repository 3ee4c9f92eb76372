/*
 * Animator update callback that writes the animator's current value into a TextView as text on
 * every frame; for example, an integer animation at 42 shows "42". Both action values behave the
 * same way.
 */
package profile;

import android.animation.ValueAnimator;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TextViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final TextView textView;

    public TextViewAnimatorListener(TextView textView, int i) {
        this.action = i;
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0:
                KProperty[] kPropertyArr = ProfileFragment.delegates;
                Intrinsics.checkNotNullParameter(valueAnimator, "animation");
                // getAnimatedValue returns the boxed current value, so its toString decides the
                // format; a float animator shows decimals such as 3.5.
                this.textView.setText(valueAnimator.getAnimatedValue().toString());
                break;
            default:
                Intrinsics.checkNotNullParameter(valueAnimator, "animation");
                this.textView.setText(valueAnimator.getAnimatedValue().toString());
                break;
        }
    }
}
