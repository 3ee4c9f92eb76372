package com.ixnolor.android.core.application.ui.units.types.base

/**
 * Actions that can be applied to a unit fragment.
 */
enum class Action {
    /** Preload the contents of the fragment. */
    PRELOAD,

    /** Display the fragment. */
    DISPLAY,

    /** Suspend the fragment. */
    SUSPEND,

    /** Destroy the fragment. */
    DESTROY
}
