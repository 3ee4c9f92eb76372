package draganddrop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.courselist.DispatchAction
import app.html.HtmlConstants
import app.attachments.ArticleHtmlRenderer
import app.model.KeyValueEntry
import app.model.OrderedItemSet
import app.model.QuestionDetails
import app.question.BaseQuestionFragment
import app.question.QuestionState
import app.unit.UnitFragmentWeakAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import databinding.FragmentQuestionDragAndDropBinding
import dragdrop.DragAndDropBridge
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty
import org.json.JSONArray
import org.koin.android.ext.android.inject

/**
 * A drag-and-drop question: the learner pairs each of its answers with a place by tapping one of
 * each in a web page; each pair gets its own colour. The question's right items come in pairs of
 * rows, an answer then its place (the rows AnswerValidator checks a pairing against). The page's
 * script reports the pairs through [bridge]; they are kept as JSON in [getModel] and put back in the
 * page when it has rendered.
 */
class WebViewPresenter : BaseQuestionFragment(R.layout.fragment_question_drag_and_drop) {

    val binding by viewBinding(FragmentQuestionDragAndDropBinding::bind)

    /** The page's styles, as the page builder reads them. */
    @JvmField
    val htmlConstants: Lazy<HtmlConstants> = inject<ArticleHtmlRenderer>()

    /** The object the page's script calls as `Android`. */
    val bridge = DragAndDropBridge(this)

    override val state = PairsState()

    fun getModel(): PairsState = state

    override fun getSubmitButton(): QuestionSubmitButton = binding.submitButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.questionText.text = question?.heading.orEmpty()
        binding.htmlView.mode = ExpandableHtmlView.Mode.WEB_VIEW
        val resize = UnitFragmentWeakAction(WeakReference(this), 10)
        binding.htmlView.onHeightChanged = { resize.invoke() }
        DispatchAction(this, 28, answersHtml()).invoke()
    }

    /** The answers to pair as odd, and the places (in their ids' order) as even, each by its prefixed id. */
    private fun answersHtml(): String {
        fun group(rows: List<KeyValueEntry>, prefix: String, side: String) =
            rows.joinToString("", "<div>", "</div>") {
                "<span class=\"answer\" data-id=\"$prefix${it.key}\" $side>${TextUtils.htmlEncode(it.name.orEmpty())}</span>"
            }
        return group(answers(question), LEFT, "data-odd") + group(places(question).sortedBy { it.key }, TARGET, "data-even")
    }

    /** The pairs the learner has made, as the page's script reports them. */
    fun onIdPairsUpdated(json: String) {
        state.html = json
        onAnswered()
    }

    /** The pairs as JSON (`[[first, second], …]`, second null for a half-made pair). */
    class PairsState : QuestionState() {
        @JvmField var html: String = ""

        /** Each whole pair as two rows, as the right items hold them: the answer's id, then the place's value; in the answers' order. */
        private fun pairs(): List<AnswerJson> {
            if (html.isBlank()) return emptyList()
            val array = JSONArray(html)
            val placeOf = (0 until array.length()).map { array.getJSONArray(it) }.filter { it.length() == 2 && !it.isNull(1) }
                .map { pair -> listOf(pair.getString(0), pair.getString(1)) }
                .associate { ids -> ids.firstOrNull { it.startsWith(LEFT) }?.removePrefix(LEFT) to ids.firstOrNull { it.startsWith(TARGET) }?.removePrefix(TARGET) }
            return answers(question).mapNotNull { answer ->
                val place = places(question).firstOrNull { it.key == placeOf[answer.key] } ?: return@mapNotNull null
                listOf(row(answer), row(place))
            }.flatten()
        }

        private fun row(entry: KeyValueEntry) = AnswerJson().also { it.id = entry.key; it.value = entry.value }

        override fun toAnswers(): OrderedItemSet = AnswersJson().apply { setChoices(pairs()) }

        override fun isAnswerMissing(): Boolean =
            pairs().size < question?.rightItems?.choices.orEmpty().size && question?.settings?.isOptional() != true

        override fun restoreAnswers(answers: OrderedItemSet) {
            val rows = answers.choices.filterIsInstance<KeyValueEntry>().chunked(2).filter { it.size == 2 }
            val pairs = rows.map { (answer, place) ->
                JSONArray(listOf(LEFT + answer.key, TARGET + places(question).firstOrNull { it.value == place.value }?.key))
            }
            html = if (pairs.isEmpty()) "" else JSONArray(pairs).toString()
        }
    }

    companion object {
        private const val LEFT = "l"
        private const val TARGET = "t"

        private fun rows(question: QuestionDetails?) = question?.rightItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>()

        /** The rows' answers: the first of each pair. */
        private fun answers(question: QuestionDetails?) = rows(question).filterIndexed { i, _ -> i % 2 == 0 }

        /** The rows' places: the second of each pair. */
        private fun places(question: QuestionDetails?) = rows(question).filterIndexed { i, _ -> i % 2 == 1 }

        /** The page's delegated properties, under the names its callers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(WebViewPresenter::binding)

        @JvmField
        val bindingProperties = delegatedProperties

        @JvmField
        val propertyDelegates = delegatedProperties
    }
}
