package webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view that tells when its size changes (its page grew or shrank). */
open class HtmlWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var onSizeChanged: (() -> Unit)? = null

    fun setOnSizeChangedListener(listener: (() -> Unit)?) {
        onSizeChanged = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChanged?.invoke()
    }
}
