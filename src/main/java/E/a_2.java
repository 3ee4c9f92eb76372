package E;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** A static helper R8 outlined from the app's views into this class: loading a drawable resource. */
public final class a_2 {

    private a_2() {
    }

    public static Drawable b(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
