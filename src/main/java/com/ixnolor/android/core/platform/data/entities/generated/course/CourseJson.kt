/*
 * Holds one course's JSON fields, with its units, rules and availability as nested objects. It has
 * no methods, so callers read and write the public fields directly. Every field but id is nullable
 * and starts as null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitRulesJson

class CourseJson {
    /**
     * Non-null with a default of 0, so a course parsed without an id gets 0 rather than null.
     */
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var code: String? = null
    @JvmField var categoryId: Int? = null
    @JvmField var categoryName: String? = null
    /**
     * Stored as text, not as a number.
     */
    @JvmField var price: String? = null
    @JvmField var status: String? = null
    @JvmField var creationDate: Long? = null
    @JvmField var lastUpdateOn: Long? = null
    @JvmField var description: String? = null
    @JvmField var avatarUrl: String? = null
    @JvmField var bigAvatarUrl: String? = null
    @JvmField var level: Int? = null
    @JvmField var timeLimit: Int? = null
    @JvmField var isShared: Boolean? = null
    @JvmField var sharedUrl: String? = null
    @JvmField var certification: String? = null
    @JvmField var certificationDuration: Int? = null
    @JvmField var expiration: Long? = null
    @JvmField var startDate: Long? = null
    @JvmField var endDate: Long? = null
    @JvmField var progress: Float? = null
    @JvmField var completionStatus: CourseCompletionStatus? = null
    @JvmField var completedOn: Long? = null
    @JvmField var totalTime: Long? = null
    @JvmField var lastAccessedUnitId: Int? = null
    @JvmField var enrolledOn: Long? = null
    @JvmField var role: String? = null
    @JvmField var isHiddenFromCatalog: Boolean? = null
    /**
     * A mutable list, so code holding the course can add or remove units in place.
     */
    @JvmField var units: MutableList<CourseUnitJson>? = null
    @JvmField var rules: UnitRulesJson? = null
    @JvmField var isLocked: Boolean? = null
    @JvmField var lockMessage: String? = null
    /**
     * This field and progress are Float, unlike the whole-number fields around them.
     */
    @JvmField var totalScore: Float? = null
    @JvmField var isEnrolled: Boolean? = null
    @JvmField var availability: AvailabilityJson? = null
    @JvmField var updatedAt: Long? = null
}
