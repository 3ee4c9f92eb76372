package app.questions

import app.model.KeyValueEntry
import app.model.OrderedItemSet
import app.question.QuestionState
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A Likert question's answer: one point of its scale (the question's answers) picked for each of its
 * statements (the question's left items, or the question itself when it has none).
 */
class LikertViewModel : QuestionState() {

    /** A statement and its scale ([content]'s answers); [selected] is the point picked (-1: none yet). */
    class Statement(val id: String?, val text: String, val content: AnswersJson) {
        var selected = -1
    }

    class LikertData(private val questionText: String, private val items: List<Statement>) {
        fun getQuestionText(): String = questionText
        fun getLikertItems(): List<Statement> = items
    }

    class LikertState(@JvmField val data: LikertData?)

    /** The question as shown, again after each answer. */
    val questionStates: BehaviorSubject<LikertState> = BehaviorSubject.create()

    private var restored: List<KeyValueEntry> = emptyList()

    fun currentState(): LikertState? = questionStates.value

    private fun statements(): List<Statement> = currentState()?.data?.getLikertItems().orEmpty()

    /** Builds the statements of [question], with the points saved earlier picked again. */
    fun loadQuestion(@Suppress("UNUSED_PARAMETER") action: Unit): LikertState {
        val scale = AnswersJson().apply {
            answers = question?.rightItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>().map { point ->
                AnswerJson().also {
                    it.id = point.key
                    it.name = point.name
                    it.value = point.value ?: point.name
                }
            }
        }
        val left = question?.leftItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>()
        val items = if (left.isEmpty()) listOf(Statement(null, "", scale)) else left.map { Statement(it.key, it.name.orEmpty(), scale) }
        items.forEach { statement ->
            val saved = restored.firstOrNull { it.name == statement.id } ?: return@forEach
            statement.selected = scale.answers.orEmpty().indexOfFirst { it.id == saved.key }
        }
        val state = LikertState(LikertData(question?.heading.orEmpty(), items))
        questionStates.onNext(state)
        return state
    }

    /** The learner tapped a point ([answer].second, -1 for none) of a statement ([answer].first). */
    fun selectAnswer(answer: Pair<Int, Int>) {
        statements().getOrNull(answer.first)?.selected = answer.second
    }

    /** The question as it stands after [answer]. */
    fun applyAnswer(answer: Pair<Int, Int>): LikertState {
        selectAnswer(answer)
        return currentState() ?: LikertState(null)
    }

    /** Each answered statement as its point's id (and the statement's id as its name). */
    override fun toAnswers(): OrderedItemSet = AnswersJson().apply {
        setChoices(statements().filter { it.selected >= 0 }.map { statement ->
            AnswerJson().also {
                it.id = statement.content.answers.orEmpty()[statement.selected].id
                it.name = statement.id
            }
        })
    }

    override fun isAnswerMissing(): Boolean =
        statements().any { it.selected < 0 } && question?.settings?.isOptional() != true

    override fun restoreAnswers(answers: OrderedItemSet) {
        restored = answers.choices.filterIsInstance<KeyValueEntry>()
    }
}
