/*
 * Shows a single-choice question as one radio button per answer and keeps the pick in
 * SingleChoiceState, through which the base question fragment builds, checks and restores the
 * answer. Each click stores the answer's key and calls onAnswered. toAnswers sends the picked id
 * with the value "1", or an empty choice list when nothing is picked.
 */
package multiple

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import app.model.KeyValueEntry
import app.model.OrderedItemSet
import app.question.BaseQuestionFragment
import app.question.QuestionState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import databinding.FragmentQuestionChoicesBinding

/** A question answered by picking one of its answers. */
class MultipleOneQuestionFragment : BaseQuestionFragment(R.layout.fragment_question_choices) {

    private val binding by viewBinding(FragmentQuestionChoicesBinding::bind)

    override val state = SingleChoiceState()

    override fun getSubmitButton(): QuestionSubmitButton = binding.submitButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.questionText.text = question?.heading.orEmpty()
        // Only choices that are KeyValueEntry get a button; any other choice is skipped.
        question?.rightItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>().forEach { answer ->
            val option = RadioButton(view.context)
            option.id = View.generateViewId()
            option.text = answer.name
            // A pick already held in the state shows as checked when the buttons are built.
            option.isChecked = answer.key == state.selectedId
            option.setOnClickListener {
                state.selectedId = answer.key
                onAnswered()
            }
            binding.choices.addView(option)
        }
    }

    /** The answer picked, by id. */
    class SingleChoiceState : QuestionState() {
        @JvmField var selectedId: String? = null

        override fun toAnswers(): OrderedItemSet = AnswersJson().apply {
            setChoices(listOfNotNull(selectedId?.let { id -> AnswerJson().also { it.id = id; it.value = "1" } }))
        }

        /**
         * The answer is missing only when nothing is picked and the question is not optional; null
         * settings count as required.
         */
        override fun isAnswerMissing(): Boolean = selectedId == null && question?.settings?.isOptional() != true

        override fun restoreAnswers(answers: OrderedItemSet) {
            // Takes the first choice's key; an empty answer set leaves the pick null.
            selectedId = answers.choices.filterIsInstance<KeyValueEntry>().firstOrNull()?.key
        }
    }
}
