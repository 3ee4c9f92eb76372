package ixtador

import java.net.URL

/**
 * What a content unit page shows: its HTML (rendered with the app's styles), or the page at
 * [url]; HTML with a URL is rendered with the URL as its base.
 */
class WebContentData(
    @JvmField val title: String?,
    @JvmField val html: String?,
    @JvmField val url: URL?,
    @JvmField val autoPlay: Boolean = false,
) {
    /** Set once the unit has been shown, for units that complete on being opened. */
    @JvmField
    var isCompleted = false
}
