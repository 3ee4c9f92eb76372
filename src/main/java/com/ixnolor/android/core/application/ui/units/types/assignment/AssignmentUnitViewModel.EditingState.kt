package com.ixnolor.android.core.application.ui.units.types.assignment

/**
 * Defines the current editing state of the unit.
 */
enum class EditingState {
    /** Not editing. Default state */
    NONE,

    /** Editing is pending. */
    PENDING,

    /** Editing a text comment. */
    TEXT,

    /** Editing a file comment. */
    FILE,

    /** Editing a camera file comment */
    CAMERA,

    /** Editing an audio file comment */
    AUDIO
}
