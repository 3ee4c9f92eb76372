/*
 * Shows a free-text question: base64-decoded help text in an expandable HTML view, an edit text
 * for the answer, and a submit button. The answer lives in a lazily created FreeTextAnswerState,
 * which is also the state handed to BaseQuestionFragment. Each edit writes that state and calls
 * onAnswered. The height overrides give the base class the numbers it sizes the HTML view with,
 * and setExpandState applies its result. A decor-view layout listener is registered in onStart and
 * removed in onStop, and HTML height changes call applyMinHeight.
 */
package app.question

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.widget.addTextChangedListener
import app.R
import app.databinding.FragmentQuestionExpandableTextBinding
import app.databinding.FragmentQuestionFreeTextBinding
import app.databinding.FragmentQuestionSubmitButtonBinding
import app.util.base64Decode
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import java.lang.ref.WeakReference

internal class ExpandableTextQuestionFragment :
    BaseQuestionFragment(R.layout.expandable_text)
{

    /**
     * Created on first access under a lock, so every caller gets the same instance.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FreeTextAnswerState()
    }
    /**
     * All three bindings bind the same root view, so the layout must hold the views each one looks
     * up.
     */
    val bindingQuestion: FragmentQuestionExpandableTextBinding by viewBinding(FragmentQuestionExpandableTextBinding::bind)
    val binding: FragmentQuestionFreeTextBinding by viewBinding(FragmentQuestionFreeTextBinding::bind)
    private val bindingSubmit: FragmentQuestionSubmitButtonBinding by viewBinding(FragmentQuestionSubmitButtonBinding::bind)

    /**
     * For example, a height of 120 with margins of 8 and 8 gives 136.
     */
    override fun getEditTextOuterHeight(): Int =
        binding.editText.height + binding.editText.marginTop + binding.editText.marginBottom

    // Height left for the question text above the submit button, after paddings and margins.
    override fun getAvailableHeight(): Int =
        kotlin.runCatching {
            // Worked example: a container y of 900 with root paddings of 16 and 16 leaves 868.
            // HTML margins of 8 and 8 and paddings of 4 and 4 leave 844. Edit-text margins of 8
            // and 8 leave 828. Any exception, such as a binding read with no view, returns 0.
            bindingSubmit.buttonContainer.y.toInt()
                .let {
                    it -
                            binding.root.paddingTop -
                            binding.root.paddingBottom
                }
                .let {
                    it -
                            bindingQuestion.expandableHtmlView.marginTop -
                            bindingQuestion.expandableHtmlView.marginBottom -
                            bindingQuestion.expandableHtmlView.paddingTop -
                            bindingQuestion.expandableHtmlView.paddingBottom
                }
                .let {
                    it -
                            binding.editText.marginTop -
                            binding.editText.marginBottom
                }
        }
            .getOrNull()
            ?: 0

    /**
     * Adds only the edit text's margins to the HTML content height. A failure returns 0.
     */
    override fun getContentHeightWithMargins(): Int =
        kotlin.runCatching {
            bindingQuestion.expandableHtmlView.getContentHeight() +
            binding.editText.marginTop +
            binding.editText.marginBottom
        }
            .getOrNull()
            ?: 0

    /**
     * newHeight caps the HTML view. Tap to expand or contract is enabled only when
     * scrolledToBottom is true.
     */
    override fun setExpandState(
        newHeight: Int,
        scrolledToBottom: Boolean,
    ) {
        bindingQuestion.expandableHtmlView.applyMaxHeight(newHeight)
        bindingQuestion.expandableHtmlView.setEnableTapToExpandContract(scrolledToBottom)
    }

    override val state: QuestionState
        get() = viewModelLazy.value

    override fun getSubmitButton(): QuestionSubmitButton = bindingSubmit.submitButton

    @JvmField
    var expandedHeight = 0

    /** The visible window height changed (the keyboard opened or closed): the question text gets the room left. */
    fun onVisibleHeightChanged() = applyMinHeight()
    /**
     * Built once with the fragment, so onStart and onStop add and remove the same listener, which
     * forwards each layout change to the watcher.
     */
    val layoutChangeListener = VisibleFrameWatcher(this)
    private val decorLayoutListener = View.OnLayoutChangeListener(layoutChangeListener::onLayoutChange)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing question or help text becomes an empty string.
        bindingQuestion.expandableHtmlView.setHtml(
            viewModelLazy.value.question
                ?.helpText
                ?.base64Decode()
                .orEmpty()
        )
        // Only a weak reference is captured so the view does not keep the fragment alive.
        val reference = WeakReference(this)
        // Re-applies the minimum height whenever the HTML view's height changes.
        bindingQuestion.expandableHtmlView.setOnHeightChanged {
            reference.get()?.applyMinHeight()
        }

        // Restored before the listener is attached, so restoring the text does not call
        // onAnswered.
        binding.editText.setText(viewModelLazy.value.answerText)

        // Every change, including clearing to empty, is copied into the state and reported.
        binding.editText.addTextChangedListener {
            viewModelLazy.value.answerText = it.toString()
            onAnswered()
        }
    }

    /**
     * If the context is not an Activity, nothing is registered.
     */
    override fun onStart() {
        super.onStart()
        (context as? Activity)
            ?.window
            ?.decorView
            ?.addOnLayoutChangeListener(decorLayoutListener)
    }

    /**
     * Pairs with onStart, so the decor view stops calling into the fragment once it is stopped.
     */
    override fun onStop() {
        super.onStop()
        (context as? Activity)
            ?.window
            ?.decorView
            ?.removeOnLayoutChangeListener(decorLayoutListener)
    }

    companion object {
        /** The page's delegated properties, as the layout watchers read them. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
