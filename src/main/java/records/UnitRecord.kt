package records

import search.items.RecentSearchItem

/** A stored recent search as the search screen reads it. */
class UnitRecord(@JvmField val query: String) {

    /** The entry the recent-searches list shows. */
    fun toModel(): RecentSearchItem = RecentSearchItem(query)
}
