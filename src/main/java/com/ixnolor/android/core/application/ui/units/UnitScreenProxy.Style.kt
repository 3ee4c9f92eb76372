package com.ixnolor.android.core.application.ui.units

/**
 * The display style of the unit screen proxy.
 */
enum class Style {
    /**
     * Only two styles; any switch over Style must cover both.
     */
    NORMAL, ERROR
}
