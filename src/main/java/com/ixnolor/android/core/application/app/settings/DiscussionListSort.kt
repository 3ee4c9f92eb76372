/*
 * Orderings for a discussion list, by recency or by activity.
 */
package com.ixnolor.android.core.application.app.settings

enum class DiscussionListSort {
    Recent,
    MostActiveEver,
    MostRecentlyActive,
}
