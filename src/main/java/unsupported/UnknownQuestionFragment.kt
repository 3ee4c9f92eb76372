package unsupported

import app.model.OrderedItemSet
import app.question.BaseQuestionFragment
import app.question.QuestionState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson
import databinding.FragmentQuestionUnsupportedBinding

/**
 * A question of a type the app cannot show: says so, and lets the learner go on without an answer.
 */
class UnknownQuestionFragment : BaseQuestionFragment(R.layout.fragment_question_unsupported) {

    private val binding by viewBinding(FragmentQuestionUnsupportedBinding::bind)

    override val state: QuestionState = NoAnswerState()

    override fun getSubmitButton(): QuestionSubmitButton = binding.btnSend

    /** Nothing to answer: never missing, sent empty. */
    private class NoAnswerState : QuestionState() {
        override fun toAnswers(): OrderedItemSet = AnswersJson()

        override fun isAnswerMissing(): Boolean = false

        override fun restoreAnswers(answers: OrderedItemSet) {}
    }
}
