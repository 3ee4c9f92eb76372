/*
 * Maps a URL string to a content category: fromUrl tests it against FileTypes lists in a fixed
 * order, then falls back to a protocol check and finally UNKNOWN.
 */
package com.ixnolor.android.core.application.ui.unified_content_viewer.provider

enum class UriType {
    WEB, PICTURE, AUDIO, VIDEO, PDF, MS_DOCS, UNKNOWN;

    // ---------------------------------------------------------------------------------------------

    companion object {
        /**
         * Gets the URI type using the extension of the file that is linked to the given URL.
         */
        fun fromUrl(url: String?): UriType {
            // Null or empty input returns UNKNOWN before any list is consulted.
            if (url.isNullOrEmpty()) return UNKNOWN

            // The first true branch wins, so a URL that matches a picture list and also contains
            // the HTTP protocol yields PICTURE, not WEB.
            return when {
                FileTypes.listFrom(url, FileTypes.picturesFileTypes) -> {
                    PICTURE
                }
                FileTypes.listFrom(url, FileTypes.videosFileTypes) -> {
                    VIDEO
                }
                FileTypes.listFrom(url, FileTypes.audiosFileTypes) -> {
                    AUDIO
                }
                FileTypes.listFrom(url, FileTypes.pdfFileTypes) -> {
                    PDF
                }
                FileTypes.listFrom(url, FileTypes.msDocFileTypes) -> {
                    MS_DOCS
                }
                // Case-insensitive substring test that matches anywhere in the URL, not only at
                // its start.
                url.contains(Web.PROTOCOL_HTTP, ignoreCase = true) -> {
                    WEB
                }
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
