/*
 * An enum with two constants, FLAT_MAP and SWITCH_MAP, in that ordinal order.
 */
package com.ixnolor.android.core.application.ui.base

enum class Mode {
    FLAT_MAP,
    SWITCH_MAP
}
