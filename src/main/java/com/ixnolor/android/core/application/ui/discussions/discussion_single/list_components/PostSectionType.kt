/*
 * An enum with two constants, Topic at ordinal zero and Comment at one.
 */
package com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components

enum class PostSectionType {
    Topic, Comment;
}
