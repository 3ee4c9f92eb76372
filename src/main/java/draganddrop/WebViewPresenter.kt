package draganddrop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.courselist.DispatchAction
import app.html.HtmlConstants
import app.attachments.ArticleHtmlRenderer
import app.model.KeyValueEntry
import app.model.OrderedItemSet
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
 * A drag-and-drop question: the learner pairs each of its answers (left) with a place (target) by
 * tapping one of each in a web page; each pair gets its own colour. The page's script reports the
 * pairs through [bridge]; they are kept as JSON in [getModel] and put back in the page when it has
 * rendered.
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

    /** The answers to pair, left ones as odd and places as even, each by its prefixed id. */
    private fun answersHtml(): String {
        fun group(items: OrderedItemSet?, prefix: String, side: String) =
            items?.choices.orEmpty().filterIsInstance<KeyValueEntry>().joinToString("", "<div>", "</div>") {
                "<span class=\"answer\" data-id=\"$prefix${it.key}\" $side>${TextUtils.htmlEncode(it.name.orEmpty())}</span>"
            }
        return group(question?.leftItems, LEFT, "data-odd") + group(question?.targetItems, TARGET, "data-even")
    }

    /** The pairs the learner has made, as the page's script reports them. */
    fun onIdPairsUpdated(json: String) {
        state.html = json
        onAnswered()
    }

    /** The pairs as JSON (`[[first, second], …]`, second null for a half-made pair). */
    class PairsState : QuestionState() {
        @JvmField var html: String = ""

        /** Each whole pair as an answer: the place's id with the paired answer's id as its value, in the places' order. */
        private fun pairs(): List<AnswerJson> {
            if (html.isBlank()) return emptyList()
            val array = JSONArray(html)
            val pairs = (0 until array.length()).map { array.getJSONArray(it) }.filter { it.length() == 2 && !it.isNull(1) }
            val places = question?.targetItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>().map { it.key }
            return pairs.map { pair ->
                val ids = listOf(pair.getString(0), pair.getString(1))
                AnswerJson().also { answer ->
                    answer.id = ids.firstOrNull { it.startsWith(TARGET) }?.removePrefix(TARGET)
                    answer.value = ids.firstOrNull { it.startsWith(LEFT) }?.removePrefix(LEFT)
                }
            }.filter { it.id != null && it.value != null }.sortedBy { places.indexOf(it.id) }
        }

        override fun toAnswers(): OrderedItemSet = AnswersJson().apply { setChoices(pairs()) }

        override fun isAnswerMissing(): Boolean =
            pairs().size < question?.leftItems?.choices.orEmpty().size && question?.settings?.isOptional() != true

        override fun restoreAnswers(answers: OrderedItemSet) {
            val pairs = answers.choices.filterIsInstance<KeyValueEntry>().map { JSONArray(listOf(LEFT + it.value, TARGET + it.key)) }
            html = if (pairs.isEmpty()) "" else JSONArray(pairs).toString()
        }
    }

    companion object {
        private const val LEFT = "l"
        private const val TARGET = "t"

        /** The page's delegated properties, under the names its callers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(WebViewPresenter::binding)

        @JvmField
        val bindingProperties = delegatedProperties

        @JvmField
        val propertyDelegates = delegatedProperties
    }
}
