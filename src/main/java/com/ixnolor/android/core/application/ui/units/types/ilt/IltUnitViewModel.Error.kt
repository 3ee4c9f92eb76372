package com.ixnolor.android.core.application.ui.units.types.ilt

/**
 * Why registering to or leaving an instructor-led session failed. The server names a failure by
 * the lower-case form of these names (e.g. `session_full`); anything else is UNKNOWN.
 */
enum class Error {
    USER_NOT_IN_SESSION,
    UNKNOWN,
    INVALID_ACTION,
    SESSION_FULL,
    SESSION_EXPIRED,
    INVALID_PERMISSION;

    companion object {
        /** The error a failed registration's message names. */
        @JvmStatic
        fun fromCode(code: String?): Error =
            values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}
