/*
 * SCORM details of a unit, from CourseUnitJson.access.details, with author, version, duration in
 * minutes, lock state and progress as a ScormExtraJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ScormJson {
    @JvmField var subtitle: String? = null
    @JvmField var authorName: String? = null
    @JvmField var groupName: String? = null
    @JvmField var version: String? = null
    @JvmField var durationMinutes: Int? = null
    @JvmField var thumbnailUrl: String? = null
    @JvmField var summary: String? = null
    @JvmField var status: String? = null
    @JvmField var isLocked: Boolean? = null
    @JvmField var progress: ScormExtraJson? = null
}
