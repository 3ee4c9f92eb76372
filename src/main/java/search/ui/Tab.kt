package search.ui

import androidx.fragment.app.Fragment

/** What a tab of the unified search lists. */
enum class SearchFilter { ALL, COURSES, UNITS, FILES }

/** A tab of the unified search: its title and how its page is made for its filter. */
class Tab(val title: String, val factory: (SearchFilter) -> Fragment)
