package app.web

import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children

/** The web view attached to this container, or null while none is. */
val ViewGroup.webView: WebView?
    get() = children.firstOrNull { it is WebView } as WebView?
