package imageloading;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.attachments.ImageLoader;

import kotlin.jvm.functions.Function1;

/** A static helper R8 outlined from the app's rows into this class: loading an image with the loader's defaults. */
public final class ImageLoading {

    private ImageLoading() {
    }

    /** Bits of defaults mark the arguments left out: 4 the placeholder, 8 the result callback. */
    public static void loadImage(ImageLoader loader, String url, ImageView view, Drawable placeholder, Function1 onResult, int defaults) {
        loader.loadImage(url, view, (defaults & 4) != 0 ? null : placeholder, (defaults & 8) != 0 ? null : onResult);
    }
}
