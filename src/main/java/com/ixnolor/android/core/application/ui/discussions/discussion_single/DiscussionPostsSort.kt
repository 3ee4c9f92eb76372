/*
 * A public enum with two constants, Recent at ordinal zero and MostLikes at one.
 */
package com.ixnolor.android.core.application.ui.discussions.discussion_single

enum class DiscussionPostsSort {
    Recent,
    MostLikes,
}
