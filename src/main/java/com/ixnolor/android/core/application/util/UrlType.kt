package com.ixnolor.android.core.application.util

/** What a link opens with: the app's web view (http, https, file), an intent URI, or another app. */
enum class UrlType {
    HTTP,
    INTENT,
    OTHER;

    companion object
}
