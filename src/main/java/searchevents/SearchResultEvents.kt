package searchevents

import course.CourseItem
import search.ui.UnitSearchResult

/** A course of the search results was tapped. */
class EntryClicked(@JvmField val entry: CourseItem)

/** A unit of the search results was tapped. */
class UnitResultClicked(@JvmField val result: UnitSearchResult)

/** An entry of another result list was tapped. */
class ResultClicked(@JvmField val item: Any)
