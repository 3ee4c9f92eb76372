/*
 * An enum of three constants, with NONE first, then THEME_SETTINGS and SWITCH_ACCOUNT.
 */
package com.ixnolor.android.core.application.ui.profile

enum class ActiveSheetContent {
    NONE,
    THEME_SETTINGS,
    SWITCH_ACCOUNT,
}
