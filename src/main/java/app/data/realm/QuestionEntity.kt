/*
 * Stores a question in Realm and serves it through the QuestionDetails interface, where most
 * getters read a column kept under another name. The type name is turned back into a QuestionType
 * enum. The section and the three answer-set links are cast to interface types, so an object that
 * does not implement the interface reads back as null.
 */
package app.data.realm

import app.model.OrderedItemSet
import app.data.realm.Question
import app.model.QuestionDetails
import app.model.QuestionSettings
import com.ixnolor.android.core.domain.entities.unit.QuestionType
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Вопрос внутри теста: тип, варианты ответа и параметры проверки.
 */
open class QuestionEntity: RealmObject(), QuestionDetails {

    var questionId: Int? = null

    var typeName: String? = null

    var value: Int? = null
    var sortOrder: Int? = null
    var title: String? = null
    var text: String? = null
    var explanation: String? = null

    var primaryChild: AnswerSetDb? = null
    var secondaryChild: AnswerSetDb? = null
    var tertiaryChild: AnswerSetDb? = null

    var section: RealmUnitSettings? = null

    var childQuestions: RealmList<Question> = RealmList()

    // ## Impl Question

    override fun getId(): Int? =
        questionId

    /**
     * A null or unknown typeName gives null, because the IllegalArgumentException from valueOf is
     * caught.
     */
    override fun getType(): QuestionType? =
        runCatching { QuestionType.valueOf(typeName ?: "") }.getOrNull()

    override fun getHeading(): String? =
        title

    override fun getHelpText(): String? =
        text

    override fun getFeedbackText(): String? =
        explanation

    /**
     * Returns a fresh copy, so changing the returned list leaves the Realm list alone.
     */
    override fun getAnswers(): ArrayList<Question> =
        ArrayList(childQuestions.map { it as Question })

    /**
     * The score range is kept in sortOrder (minimum) and value (maximum).
     */
    override fun getMinScore(): Int? =
        sortOrder

    override fun getMaxScore(): Int? =
        value

    override fun getSettings(): QuestionSettings? =
        section as? QuestionSettings

    override fun getLeftItems(): OrderedItemSet? =
        primaryChild as? OrderedItemSet

    override fun getRightItems(): OrderedItemSet? =
        secondaryChild as? OrderedItemSet

    override fun getTargetItems(): OrderedItemSet? =
        tertiaryChild as? OrderedItemSet

    override fun setChoices(choices: OrderedItemSet?) {
        // Writes the same field that getTargetItems reads; choices that are not an AnswerSetDb set
        // it to null.
        tertiaryChild = choices as? AnswerSetDb
    }
}
