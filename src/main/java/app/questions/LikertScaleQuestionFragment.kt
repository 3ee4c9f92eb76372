/*
 * Question page for a Likert-scale question. After the view's first layout it subscribes once,
 * merging question-load actions, the view model's question states and answer picks, and re-renders
 * after each event. Rendering measures the widest answer text to choose between one row and one
 * answer per row, sizes the cells, refreshes the adapter and sets the question's HTML text. The
 * height overrides let the base page cap and expand the question text so it fits above the submit
 * button.
 */
package app.questions

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixnolor.android.application.R
import app.databinding.FragmentQuestionExpandableTextBinding
import com.ixnolor.android.application.databinding.FragmentQuestionLikertScaleBinding
import app.databinding.FragmentQuestionSubmitButtonBinding

import io.reactivex.rxjava3.kotlin.addTo
import extensions.formatHtml
import by.kirich1409.viewbindingdelegate.viewBinding

import app.question.BaseQuestionFragment

import rxutils.streamOf
import rxutils.streamStartingWith

import streams.mergeStreams

import io.reactivex.rxjava3.subjects.PublishSubject
import textutils.measureTextWidth

import viewutils.verticalMargins

import java.lang.ref.WeakReference

import kotlin.LazyThreadSafetyMode

class LikertScaleQuestionFragment: BaseQuestionFragment(R.layout.fragment_question_likert_scale) {

    private val viewModel: LikertViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LikertViewModel()
    }

    private val bindingQuestion by viewBinding(FragmentQuestionExpandableTextBinding::bind)
    private val binding by viewBinding(FragmentQuestionLikertScaleBinding::bind)
    private val bindingSubmit by viewBinding(FragmentQuestionSubmitButtonBinding::bind)

    /**
     * One adapter for the fragment's life, so the identity check in renderQuestions attaches it
     * only once.
     */
    private val adapter: LikertQuestionAdapter by lazy {
        LikertQuestionAdapter()
    }

    /**
     * Each Unit makes the view model load the question, and the first one is sent at the end of
     * subscribeViewModel.
     */
    private val actionSubject = PublishSubject.create<Unit>()


    fun subscribeViewModel() {
        val actions = streamOf(actionSubject)
        // (-1, -1) stands for "no answer selected yet"
        val answers = streamStartingWith(adapter.answers, Pair(-1, -1))
        val questionViewModel = viewModel

        // Answer pairs are (question, answer). The initial (-1, -1) is dropped, (2, -1) only
        // selects question 2, and (2, 3) selects it and applies answer 3.
        mergeStreams(
            actions.map(questionViewModel::loadQuestion),
            streamOf(questionViewModel.questionStates),
            answers
                .filter { (questionIndex, _) -> questionIndex >= 0 }
                .doOnNext(questionViewModel::selectAnswer)
                .filter { (_, answerIndex) -> answerIndex >= 0 }
                .map(questionViewModel::applyAnswer)
        ).subscribe { renderQuestions() }
            .addTo(compositeDisposable)

        // The subject does not replay, so this emission must come after the subscription above or
        // the first load would be lost.
        actionSubject.onNext(Unit)
    }

    override val state get() = viewModel

    fun renderQuestions() {
        // Missing state or data gives an empty list, which still attaches the adapter and picks
        // variant 1.
        val items = viewModel.currentState()?.data?.getLikertItems() ?: emptyList()

        if (binding.recyclerQuestions.adapter !== adapter) {
            binding.recyclerQuestions.layoutManager = LinearLayoutManager(context)
            binding.recyclerQuestions.adapter = adapter
        }

        // Only the first item's answers are measured, and that width is applied to every row.
        val answers = items.firstOrNull()?.content?.answers ?: emptyList()
        // Without a context the margin is 0.
        val itemMargin = context?.resources?.getDimension(R.dimen.likert_scale_cell_margin)?.toInt() ?: 0
        val measureContext = ContextThemeWrapper(binding.root.context, R.style.LikertCell)
        // Widest answer text plus the cell margin
        val defaultSelection = (answers.maxOfOrNull {
            measureContext.measureTextWidth(it.getValue())
        } ?: 0) + itemMargin


        // 0: all answers fit in one row, 1: one answer per row
        adapter.layoutVariant = if (answers.isNotEmpty() && defaultSelection > 0) {
            val maxWidth = binding.recyclerQuestions.measuredWidth
            val possibleWidth = answers.size * defaultSelection

            if (possibleWidth > maxWidth) 1
            else 0
        }
        else 1

        adapter.defaultSelection = defaultSelection

        val selectedIndex = adapter.selectedIndex
        selectedIndex.clear()
        // The adapter's selectedIndex list is replaced by the current items.
        selectedIndex.addAll(items)

        // Created only on the first render, holding -1 per item, and later renders keep the
        // existing array.
        if (adapter.scoreLabels == null) {
            adapter.scoreLabels = Array(items.size) { -1 }
        }

        adapter.notifyDataSetChanged()

        bindingQuestion.textQuestion.html = viewModel.currentState()?.data?.getQuestionText()?.formatHtml() ?: ""

        // Weak reference so the listener does not keep the fragment alive
        val fragmentReference = WeakReference(this)
        bindingQuestion.textQuestion.setOnHeightChanged {
            fragmentReference.get()?.applyMinHeight()
        }
    }

    /**
     * Returns 0 if reading the range throws.
     */
    fun computeScrollRange() = try {
        binding.recyclerQuestions.computeVerticalScrollRange()
    } catch (ignored: Throwable) {
        0
    }

    /**
     * Example: submit layout at y 900, minus margins 16, 24 and 8, gives 852. Any exception gives
     * 0.
     */
    override fun getAvailableHeight() = try {
        bindingSubmit.layoutSubmit.y.toInt() -
        binding.root.verticalMargins() -
        bindingQuestion.textQuestion.verticalMargins() -
        binding.recyclerQuestions.verticalMargins()
    } catch (ignored: Throwable) {
        0
    }

    /**
     * Margins count as 0 when the list's layout params carry none.
     */
    override fun getContentHeightWithMargins() = try {
        bindingQuestion.textQuestion.contentHeight +
        ((binding.recyclerQuestions.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
        ((binding.recyclerQuestions.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    } catch (ignored: Throwable) {
        0
    }

    override fun setExpandState(availableHeight: Int, expand: Boolean) {
        // The text is capped to the given height first, and then tap-to-expand is switched on or
        // off.
        bindingQuestion.textQuestion.applyMaxHeight(availableHeight)
        bindingQuestion.textQuestion.setEnableTapToExpandContract(expand)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribe once the views are measured, the layout variant depends on the list width.
        // The listener is the view's own and goes with it: a window's global layout listener
        // stayed on the window when the page (laid out off screen) had left it, and subscribed
        // again at each later layout, also after the page's view was gone.
        view.doOnLayout { subscribeViewModel() }
    }

    override fun getSubmitButton() = bindingSubmit.buttonSubmit

    companion object {
        /** The page's delegated properties, as the layout watchers read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
