package graphics;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Readies a placeholder drawable for showing: an animated one is started. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static void prepareDrawable(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
