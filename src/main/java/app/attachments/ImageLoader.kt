package app.attachments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads images through the app's Picasso instance (set up with its disk cache by the Koin module
 * that creates this loader).
 */
class ImageLoader {

    /**
     * Shows the image at [url] in [imageView], [placeholder] until it is loaded; [onResult] hears
     * whether it loaded. A blank url shows the placeholder and reports a failure.
     */
    @JvmOverloads
    fun loadImage(url: String?, imageView: ImageView, placeholder: Drawable? = null, onResult: ((Boolean) -> Unit)? = null) {
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(placeholder)
            onResult?.invoke(false)
            return
        }
        val request = Picasso.get().load(url)
        if (placeholder != null) request.placeholder(placeholder)
        request.into(imageView, object : Callback {
            override fun onSuccess() {
                onResult?.invoke(true)
            }

            override fun onError(e: Exception) {
                onResult?.invoke(false)
            }
        })
    }

    /** Downloads the image at [url] off the main thread; null when it can't be had. */
    suspend fun loadImage(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return withContext(Dispatchers.IO) {
            runCatching { Picasso.get().load(url).get() }.getOrNull()
        }
    }
}
