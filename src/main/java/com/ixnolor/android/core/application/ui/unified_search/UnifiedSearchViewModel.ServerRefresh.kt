package com.ixnolor.android.core.application.ui.unified_search

/** Holds the unified search's server-refresh choices, under the name their users import. */
class UnifiedSearchViewModel private constructor() {
/**
 * All possible requests to the server that can be submitted on a refresh.
 */
enum class ServerRefresh {
    /** Don't execute any request at all. */
    NONE,

    /** Only go for the coursesAndUnits. */
    COURSES_AND_UNITS,

    /** Only go for the files. */
    FILES,

    /** Go for both coursesAndUnits and files. */
    ALL
}
}
