package styling;

import android.content.Context;

/** Sets up the look of a drawn part (its size, colour and opacity) for a context. */
public interface Styler {
    void applyStyle(StyleParams params, Context context);
}
