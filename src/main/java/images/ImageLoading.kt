package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.attachments.ImageLoader

/**
 * ImageLoader.loadImage as the compiled Java callers make it (R8 outline of the call with its
 * default arguments): [mask] marks the arguments left at their defaults (no placeholder, no
 * result callback), which arrive here as nulls.
 */
object ImageLoading {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun load(loader: ImageLoader, url: String?, imageView: ImageView, placeholder: Drawable?, onResult: Function1<*, *>?, mask: Int) {
        loader.loadImage(url, imageView, placeholder, onResult as ((Boolean) -> Unit)?)
    }

    /** [load], under the name the list adapters call. */
    @JvmStatic
    fun loadImage(loader: ImageLoader, url: String?, imageView: ImageView, placeholder: Drawable?, onResult: Function1<*, *>?, mask: Int) =
        load(loader, url, imageView, placeholder, onResult, mask)
}
