/*
 * A single discussion response; success stays false unless set to true.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

class SingleDiscussionResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var discussion: DiscussionJson? = null
}
