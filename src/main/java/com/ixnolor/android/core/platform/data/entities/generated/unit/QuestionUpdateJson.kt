package com.ixnolor.android.core.platform.data.entities.generated.unit

class QuestionUpdateJson {
    @JvmField var questionId: Int? = null
    @JvmField var answer: String? = null
    @JvmField var attachmentsIds: List<QuestionUpdateJson>? = null
}
