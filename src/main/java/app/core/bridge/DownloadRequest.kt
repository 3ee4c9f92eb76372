package app.core.bridge

/** Why a web page of a sign-in screen could not be shown. */
sealed class DownloadRequest

/** The page could not be reached (no connection, or the host is unknown). */
object CloseEvent : DownloadRequest()

/** The load was cancelled before the page came. */
object BackEvent : DownloadRequest()

/** The server answered the page with an error: [code] is the HTTP status, or the WebView's error code. */
data class ContentEvent(@JvmField val code: Int, @JvmField val description: String?) : DownloadRequest()
