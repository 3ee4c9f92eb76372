package com.ixnolor.android.core.application.ui.unified_content_viewer.provider

/** Web address constants. */
object Web {
    const val PROTOCOL_HTTP = "http"
}
