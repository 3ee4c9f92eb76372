/*
 * One question's answer for an update, keyed by question id.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class QuestionUpdateJson {
    @JvmField var questionId: Int? = null
    @JvmField var answer: AnswersJson? = null
    @JvmField var attachmentsIds: List<QuestionUpdateJson>? = null
}
