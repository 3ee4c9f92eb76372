package com.ixnolor.android.core.platform.data.entities.generated.unit

class AnswersJson {
    @JvmField var answerEnabled: Boolean = true
    @JvmField var ordered: Boolean? = null
    @JvmField var order: List<String>? = null
    @JvmField var items: List<AnswerJson>? = null
    var choices: List<AnswerJson>? = null
    var answers: List<AnswerJson>? = null
}
