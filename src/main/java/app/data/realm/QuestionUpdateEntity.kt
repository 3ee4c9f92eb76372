/*
 * Stores a tree of question updates in Realm and serves each node as a StepContainer, holding an
 * id, a linked item set and nested child updates.
 */
package app.data.realm

import app.model.OrderedItemSet
import app.model.StepContainer
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Обновление вопроса: связанный набор элементов и вложенные обновления.
 */
open class QuestionUpdateEntity: RealmObject(), StepContainer {
    var questionId: Int = 0

    var question: AnswerSetDb? = null

    var updates: RealmList<QuestionUpdateEntity> = RealmList()

    // ## get StepContainer

    override fun getBlocks(): OrderedItemSet? = question as? OrderedItemSet

    override fun getId(): Int = questionId

    /**
     * Copies the children into a new list, so changing the result leaves the Realm list alone.
     */
    override fun getStepItems(): ArrayList<StepContainer> = ArrayList(updates.map { it as StepContainer })
}
