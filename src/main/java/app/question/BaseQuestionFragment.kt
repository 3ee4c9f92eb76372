package app.question

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.base.BaseFragment
import app.model.QuestionDetails
import app.ui.events.CompletionInfo
import app.ui.events.CompletionRequest
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import player.QuestionCallbacks
import question.QuestionSubmitContainer

/**
 * A page that shows one question and takes its answer. The question text gets the room left above
 * the submit button; longer text can be expanded by tapping it.
 */
abstract class BaseQuestionFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), QuestionPage {

    /** The question, its saved answers and flags, set by the factory that built this page. */
    @JvmField
    var callbacks: QuestionCallbacks? = null

    /** Set where the question completes its unit: gets the answers when they are submitted. */
    @JvmField
    var submitListener: ((CompletionRequest) -> Unit)? = null

    /** Set by a test: what the submit button does there. */
    @JvmField
    var clickAction: Function0<*>? = null

    abstract val state: QuestionState

    override fun getAnswers(): QuestionState = state

    val question: QuestionDetails?
        get() = callbacks?.question

    open fun getAvailableHeight(): Int = 0

    open fun getContentHeightWithMargins(): Int = 0

    open fun getEditTextOuterHeight(): Int = 0

    open fun setExpandState(newHeight: Int, scrolledToBottom: Boolean) {}

    fun applyMinHeight() {
        val available = getAvailableHeight() - getEditTextOuterHeight()
        if (available <= 0) return
        setExpandState(available, getContentHeightWithMargins() > available)
    }

    open fun refreshQuestion() = applyMinHeight()

    /** The page has rendered: the question is sized to it (the drag-and-drop and fill-the-gaps pages, ui.events.CallbackDispatcher 16 and 20). */
    fun notifyReady() = refreshQuestion()

    /** The answer changed: an error shown on the submit button gives way to its label. */
    fun onAnswered() {
        getSubmitButton().state = submitState()
    }

    private fun submitState(): QuestionSubmitButton.ButtonState {
        val page = callbacks
        return when {
            page?.lastPage == true && page.feedbackEnabled -> QuestionSubmitButton.ButtonState.SUBMIT_SURVEY
            page?.lastPage == true -> QuestionSubmitButton.ButtonState.SUBMIT_TEST
            else -> QuestionSubmitButton.ButtonState.SUBMIT_ANSWER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state.question = question
        callbacks?.answers?.let { state.restoreAnswers(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSubmitButton().state = submitState()
        getSubmitButton().setOnClickListener { submit() }
    }

    /** A missing answer is shown on the button; otherwise the host takes the answer. */
    fun submit() {
        if (state.isAnswerMissing()) {
            getSubmitButton().state = QuestionSubmitButton.ButtonState.EMPTY_ANSWER
            return
        }
        val action = clickAction
        if (action != null) {
            action.invoke()
            return
        }
        submitListener?.invoke(CompletionRequest(CompletionInfo(0, state.toAnswers(), true), true))
    }
}
