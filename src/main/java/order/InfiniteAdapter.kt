/*
 * Shows an ordering question as one button per answer, with OrderState.order holding the tapped
 * ids in tap order. Each tap changes that list, then render relabels every button with its place
 * and onAnswered is called. toAnswers sends the order twice: as the order list, and as choices
 * whose value is the id. The answer is flagged as ordered.
 */
package order

import android.os.Bundle
import android.view.View
import android.widget.Button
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

/**
 * A question answered by putting its answers in order: the learner taps them first to last; each
 * tapped answer shows its place. Tapping a placed answer takes it and the ones after it out again.
 */
class InfiniteAdapter : BaseQuestionFragment(R.layout.fragment_question_choices) {

    private val binding by viewBinding(FragmentQuestionChoicesBinding::bind)

    override val state = OrderState()

    override fun getSubmitButton(): QuestionSubmitButton = binding.submitButton

    private val buttons = mutableListOf<Pair<KeyValueEntry, Button>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops the pairs of an earlier view, so render never labels buttons that are no longer
        // shown.
        buttons.clear()
        binding.questionText.text = question?.heading.orEmpty()
        // Counts every choice, including any that gets no button below.
        state.total = question?.rightItems?.choices.orEmpty().size
        question?.rightItems?.choices.orEmpty().filterIsInstance<KeyValueEntry>().forEach { answer ->
            val button = Button(view.context)
            button.setOnClickListener {
                // An answer without a key can never be placed.
                val id = answer.key ?: return@setOnClickListener
                val place = state.order.indexOf(id)
                // An unplaced answer is appended, and a placed one is cut off together with all
                // answers after it. With [a, b, c], tapping b finds place 1 and clears 1 until 3,
                // which leaves [a]; tapping d then gives [a, d].
                if (place < 0) state.order.add(id) else state.order.subList(place, state.order.size).clear()
                render()
                onAnswered()
            }
            buttons += answer to button
            binding.choices.addView(button)
        }
        render()
    }

    private fun render() {
        buttons.forEach { (answer, button) ->
            val place = state.order.indexOf(answer.key)
            // Places are shown from 1, so the answer at index 0 reads "1. name".
            button.text = if (place < 0) answer.name else "${place + 1}. ${answer.name}"
        }
    }

    /** The answers' ids in the order given so far. */
    class OrderState : QuestionState() {
        @JvmField val order = mutableListOf<String>()
        @JvmField var total = 0

        override fun toAnswers(): OrderedItemSet = AnswersJson().also {
            it.order = order.toList()
            it.ordered = true
            it.setChoices(order.map { id -> AnswerJson().also { answer -> answer.value = id } })
        }

        /**
         * The answer is missing while fewer answers are placed than there are choices, unless the
         * question is optional. With 3 choices and 2 placed it is missing.
         */
        override fun isAnswerMissing(): Boolean = order.size < total && question?.settings?.isOptional() != true

        override fun restoreAnswers(answers: OrderedItemSet) {
            order.clear()
            // Replaces the held order with the saved one, converting each entry to its string
            // form.
            answers.order.orEmpty().forEach { order.add(it.toString()) }
        }
    }
}
