/*
 * A course unit as the server describes it. Flat fields hold its identity, state and scoring,
 * while nested objects carry the parts of each kind of unit: questions in completionSteps with
 * settings in questionSettings, SCORM details under access.details, an assignment, ILT sessions
 * under presentation.layouts and a header under baseInfo. Only id and isAvailable have non-null
 * defaults; every other field is null until set.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.domain.entities.unit.UnitServerType
import com.ixnolor.android.core.domain.entities.unit.UnitType

class CourseUnitJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var serverType: UnitServerType? = null
    @JvmField var unitType: UnitType? = null
    @JvmField var completionSteps: MutableList<QuestionJson>? = null
    @JvmField var encryptedQuestions: String? = null
    /**
     * Defaults to true, so a unit built without this value counts as available.
     */
    @JvmField var isAvailable: Boolean = true
    @JvmField var questionSettings: UnitOptionsJson? = null
    @JvmField var isPrivate: Boolean? = null
    @JvmField var completionMethod: UnitCompletionMethod? = null
    @JvmField var isSubscribed: Boolean? = null
    @JvmField var isEnabled: Boolean? = null
    @JvmField var code: String? = null
    /**
     * UnitCompatibilityJson holds only a mode string.
     */
    @JvmField var categoryLabel: UnitCompatibilityJson? = null
    @JvmField var minPoints: Int? = null
    @JvmField var thumbnailUrl: String? = null
    @JvmField var sortIndex: Int? = null
    @JvmField var maxAttempts: Int? = null
    /** The attempts the learner has made. */
    @JvmField var attempts: Int? = null
    @JvmField var maxPoints: Int? = null
    @JvmField var isExpired: Boolean? = null
    @JvmField var groupCount: Int? = null
    /**
     * Holds an enabled flag and a start date as a Long.
     */
    @JvmField var availability: UnitDelayAvailabilityJson? = null
    @JvmField var isHidden: Boolean? = null
    @JvmField var descriptionText: String? = null
    @JvmField var completionStatus: UnitCompletionStatus? = null
    @JvmField var subtitle: String? = null
    @JvmField var createdAt: Long? = null
    @JvmField var rating: Float? = null
    @JvmField var position: Int? = null
    @JvmField var note: String? = null
    @JvmField var isFree: Boolean? = null
    @JvmField var slugText: String? = null
    @JvmField var contents: UnitVideoJson? = null
    @JvmField var tags: MutableList<QuestionJson>? = null
    @JvmField var access: ExtraParamsJson? = null
    @JvmField var assignment: AssignmentJson? = null
    @JvmField var presentation: ILTJson? = null
    @JvmField var baseInfo: CraftJson? = null
    @JvmField var isCompleted: Boolean? = null
    @JvmField var isFeatured: Boolean? = null
}
