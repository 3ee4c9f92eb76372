package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.model.OrderedItemSet

/**
 * A set of answers: a question's options, or a learner's reply to it. As an [OrderedItemSet] its
 * choices are [answers].
 */
class AnswersJson : OrderedItemSet, model.QuestionAnswers {
    @JvmField var answerEnabled: Boolean = true
    @JvmField var ordered: Boolean? = null
    @JvmField var order: List<String>? = null
    @JvmField var items: List<AnswerJson>? = null
    @JvmField var choices: List<AnswerJson>? = null
    var answers: List<AnswerJson>? = null

    override fun getOrder(): List<*>? = order

    override fun isOrdered(): Boolean = ordered == true

    override fun getItems(): ArrayList<*> = ArrayList(items.orEmpty())

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: List<*>?) {
        this.items = items as List<AnswerJson>?
    }

    override fun getChoices(): ArrayList<*> = ArrayList(answers.orEmpty())

    @Suppress("UNCHECKED_CAST")
    override fun setChoices(choices: List<*>?) {
        answers = choices as List<AnswerJson>?
    }
}
