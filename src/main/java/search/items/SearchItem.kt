package search.items

import course.CourseItem
import files.SearchResultItem
import search.ui.UnitSearchResult

/** An entry of the unified search's lists: a course, a unit, a file or a recent search term. */
sealed class SearchItem

/** A course found by the search. */
class CourseSearchItem(@JvmField val course: CourseItem) : SearchItem()

/** A unit found by the search, with the course it belongs to. */
class UnitSearchItem(@JvmField val result: UnitSearchResult) : SearchItem()

/** A file shared with the user that matches the search. */
class FileSearchItem(@JvmField val file: SearchResultItem) : SearchItem()

/** A term the user searched before, shown in the recent-searches list. */
data class RecentSearchItem(@JvmField val query: String) : SearchItem()
