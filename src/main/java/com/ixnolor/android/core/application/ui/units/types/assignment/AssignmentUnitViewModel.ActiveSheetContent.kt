package com.ixnolor.android.core.application.ui.units.types.assignment

/** The content of the currently active sheet. */
enum class ActiveSheetContent {
    /**
     * A when over this must handle NONE as well as the three sheet kinds.
     */
    NONE, INSTRUCTOR_REPLY, USER_REPLY, CAMERA_MENU
}
