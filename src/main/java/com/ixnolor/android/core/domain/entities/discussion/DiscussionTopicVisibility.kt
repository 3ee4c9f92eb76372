/*
 * Topic visibility; Moshi reads and writes public_ and private_ as "public" and "private".
 */
package com.ixnolor.android.core.domain.entities.discussion

import com.squareup.moshi.Json

enum class DiscussionTopicVisibility {
    @Json(name = "public")
    public_,
    @Json(name = "private")
    private_,
    audience
}
