package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A static helper R8 outlined from the app's views into this class: a colour resource in the context's theme. */
public final class ContextColors {

    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
