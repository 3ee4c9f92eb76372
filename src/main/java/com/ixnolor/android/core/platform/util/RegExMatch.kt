package com.ixnolor.android.core.platform.util

/** Which match of a pattern findRegexGroup takes its group from. */
enum class RegExMatch {
    FIRST,
    LAST,
}
