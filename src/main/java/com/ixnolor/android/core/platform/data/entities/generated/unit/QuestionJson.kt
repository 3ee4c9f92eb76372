/*
 * A question of a unit, as listed in CourseUnitJson.completionSteps. Its three item sets are
 * AnswersJson. Its answers are ChildQuestionJson entries, which have no answers list, so questions
 * nest one level deep. answers and content lack @JvmField, so Java uses accessors.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.QuestionType

class QuestionJson {
    @JvmField var id: Int? = null
    @JvmField var type: QuestionType? = null
    @JvmField var heading: String? = null
    @JvmField var helpText: String? = null
    @JvmField var feedbackText: String? = null
    @JvmField var rightItems: AnswersJson? = null
    @JvmField var targetItems: AnswersJson? = null
    @JvmField var leftItems: AnswersJson? = null
    @JvmField var minScore: Int? = null
    @JvmField var maxScore: Int? = null
    @JvmField var options: UnitOptionsJson? = null
    var answers: MutableList<ChildQuestionJson>? = null
    var content: String? = null
}
