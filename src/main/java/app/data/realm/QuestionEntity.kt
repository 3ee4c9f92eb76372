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

    private var typeName: String? = null

    var value: Int? = null
    var sortOrder: Int? = null
    var title: String? = null
    var text: String? = null
    var explanation: String? = null

    var primaryChild: AnswerSetDb? = null
    var secondaryChild: AnswerSetDb? = null
    var tertiaryChild: AnswerSetDb? = null

    var section: RealmUnitSettings? = null

    /**
     * Exposed through answers, which casts each item to Question.
     */
    var childQuestions: RealmList<AnswerEntity> = RealmList()

    // ## Impl Question

    override val id: Int?
        get() = questionId

    /**
     * A null or unrecognised typeName gives null rather than an exception from valueOf.
     */
    override val type: QuestionType?
        get() = runCatching { QuestionType.valueOf(typeName ?: "") }.getOrNull()

    override val heading: String?
        get() = title

    override val helpText: String?
        get() = text

    override val feedbackText: String?
        get() = explanation

    /**
     * A new list on every read. The cast throws if a child is not a Question.
     */
    override val answers: ArrayList<Question>
        get() = ArrayList(childQuestions.map { it as Question })

    override val minScore: Int?
        get() = sortOrder

    override val maxScore: Int?
        get() = value

    override val settings: QuestionSettings?
        get() = section as? QuestionSettings

    /**
     * The three item getters use safe casts and give null when a child is not an OrderedItemSet.
     */
    override val leftItems: OrderedItemSet?
        get() = primaryChild as? OrderedItemSet

    override val rightItems: OrderedItemSet?
        get() = secondaryChild as? OrderedItemSet

    override val targetItems: OrderedItemSet?
        get() = tertiaryChild as? OrderedItemSet

    /**
     * Writes the field that targetItems reads. A value that is not an AnswerSetDb clears it.
     */
    override fun setChoices(choices: OrderedItemSet?) {
        tertiaryChild = choices as? AnswerSetDb
    }
}
