@file:JvmName("RenderHtml")

package app.attachments

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * [HtmlTextRenderer.renderHtml] as the question pages call it: images left out as links when
 * [filterImages], [onImageLoadComplete] once the text is set, [onImageLoadInfo] with the text
 * view's new size each time a loaded image relays it out.
 */
fun HtmlTextRenderer.renderHtml(
    htmlString: String,
    textView: TextView,
    filterImages: Boolean,
    coroutineScope: LifecycleCoroutineScope,
    onImageLoadComplete: () -> Unit,
    onImageLoadInfo: (Int, Int) -> Unit
) = renderHtml(htmlString, textView, !filterImages, coroutineScope, onImageLoadComplete) {
    onImageLoadInfo(textView.width, textView.height)
}
