/*
 * Settings of a unit or question: publishing, timing, attempts, scoring, text limits, display
 * texts and links. Every field is nullable, so an unset option reads as null rather than false or
 * zero, and each caller picks its own default. It appears as CourseUnitJson.questionSettings and
 * as the options of each QuestionJson and ChildQuestionJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.RepeatableWhen
import com.ixnolor.android.core.domain.entities.unit.ShowCorrectAnswersWhen

class UnitOptionsJson {
    @JvmField var isPublished: Boolean? = null
    @JvmField var isTimed: Boolean? = null
    @JvmField var timeLimit: Int? = null
    @JvmField var isShuffled: Boolean? = null
    @JvmField var showAnswersWhen: ShowCorrectAnswersWhen? = null
    @JvmField var repeatableWhen: RepeatableWhen? = null
    @JvmField var isLocked: Boolean? = null
    @JvmField var isOptional: Boolean? = null
    @JvmField var isRetryAllowed: Boolean? = null
    /**
     * CourseUnitJson also has its own maxAttempts; the two are separate fields.
     */
    @JvmField var maxAttempts: Int? = null
    @JvmField var passMark: Int? = null
    @JvmField var isScored: Boolean? = null
    @JvmField var isRequired: Boolean? = null
    @JvmField var isAnonymous: Boolean? = null
    @JvmField var isCaseSensitive: Boolean? = null
    @JvmField var isMultiline: Boolean? = null
    /**
     * minLength and maxLength are stored as given; nothing here checks that the minimum does not
     * exceed the maximum.
     */
    @JvmField var minLength: Int? = null
    @JvmField var maxLength: Int? = null
    @JvmField var points: Int? = null
    @JvmField var weight: Int? = null
    @JvmField var titleText: String? = null
    @JvmField var subtitleText: String? = null
    @JvmField var instructions: String? = null
    @JvmField var hint: String? = null
    @JvmField var placeholder: String? = null
    @JvmField var explanation: String? = null
    @JvmField var feedback: String? = null
    @JvmField var prompt: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var referenceUrl: String? = null
    @JvmField var version: Int? = null
    /** A proctored test: the learner's photo is taken before it begins. */
    @JvmField var requiresSnapshot: Boolean? = null
    /** The learner may open the report of the answers once the test is done. */
    @JvmField var showAnswersAfterCompletion: Boolean? = null
}
