/*
 * An enum with two constants, MAIN_TOPIC at ordinal zero and REPLY at one.
 */
package com.ixnolor.android.core.application.ui.discussions.discussion_single.list_components

enum class ViewModelType {
    MAIN_TOPIC,
    REPLY;
}
