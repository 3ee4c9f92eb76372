/*
 * Shows a fill-the-gaps question. The view model compiles the question text, which is rendered
 * into an expandable text view, and a picker dialog opens for each gap selected. Rendering starts
 * from a PublishSubject that receives one Unit only after both subscriptions are in place. The
 * available height for the text is measured from the submit button's position and the paddings and
 * margins around the text. The height callback and the picker subscription reach the fragment only
 * through weak references.
 */
package app.question

import io.reactivex.rxjava3.subjects.PublishSubject
import rx.defaultIfEmpty
import rx.fromObservable
import rx.observe
import androidx.lifecycle.ViewModelProvider as ViewModelFactory
import app.databinding.ExpandableTextBinding
import app.databinding.FillTheGapsBinding
import app.databinding.SubmitButtonBinding
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KProperty
import app.dialog.AlertDialogFragment
import java.lang.ref.WeakReference

class QuestionFillTheGapsFragment : BaseQuestionFragment(R.layout.fragment_question_fill_the_gaps) {

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved from Koin when viewModel is first read.
        ServiceResolver(this, 1).invoke() as FillGapsBridge
    }
    val viewModel: FillGapsBridge
        get() = viewModelLazy.value

    /**
     * Hands the view model to the base fragment as this page's question state.
     */
    override val state: QuestionState get() = viewModel

    @Suppress("MemberVisibilityCanBePrivate")
    val bindingQuestion: ExpandableTextBinding by viewBinding(ExpandableTextBinding::bind)

    @Suppress("MemberVisibilityCanBePrivate")
    val binding: FillTheGapsBinding by viewBinding(FillTheGapsBinding::bind)

    private val bindingSubmit: SubmitButtonBinding by viewBinding(SubmitButtonBinding::bind)

    /**
     * Built on the first use of actions; SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    private val actionsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FillTheGapsActions(this)
    }
    private val actions get() = actionsLazy.value

    /**
     * A PublishSubject does not replay, so a Unit sent before anything subscribes would be lost;
     * see the end of onViewCreated.
     */
    private val subject = PublishSubject.create<Unit>()
    /**
     * Always 0.
     */
    val heightOffset get() = 0

    var viewModelFactory: ViewModelFactory? = null

    override fun getSubmitButton(): QuestionSubmitButton
        = bindingSubmit.submitButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reference = WeakReference(this)
        // The weak reference keeps this callback from holding the fragment; once the fragment is
        // collected, the callback does nothing. The computed height is discarded here.
        bindingQuestion.text.onHeightChanged = { reference.get()?.updateAvailableHeight() }

        val viewModel = viewModel
        // share lets one upstream subscription serve all subscribers, and Int.MAX_VALUE lets every
        // compile run at once without queueing.
        val textCompiled = subject.fromObservable()
            .share()
            .flatMap(viewModel::compileFillTheGaps, Int.MAX_VALUE)
            .defaultIfEmpty("")
        val gapPickers = viewModel.gapSelected.observe { gap -> gap.createPicker() }
        val disposable0 = textCompiled.subscribe { text -> actions.render(bindingQuestion.text, text) }
        compositeDisposable.add(disposable0)
        val pickerReference = WeakReference(this)
        // A picker is shown only while the fragment is still reachable, tagged with the key from
        // getPickerKey.
        val disposable1 = gapPickers.subscribe { picker ->
            pickerReference.get()?.let { fragment ->
                picker.show(fragment.childFragmentManager, fragment.getPickerKey())
            }
        }
        compositeDisposable.add(disposable1)
        // Sent last, so the subscription above receives it and the first compile starts.
        subject.onNext(Unit)
    }

    fun updateAvailableHeight(): Int {
        return try {
            // Example: submit host at y 1200, root padding 16 and 16, text margins 8 and 8, text
            // padding 10 and 10 give 1200 − 32 − 16 − 20 = 1132. Margins count as 0 when the
            // params are not margin params. Any exception yields 0, and the result can be
            // negative.
            val availableHeight = bindingSubmit.host.y.toInt() -
                    binding.root.paddingTop - binding.root.paddingBottom -
                    ((bindingQuestion.text.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.topMargin ?: 0) -
                    ((bindingQuestion.text.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.bottomMargin ?: 0) -
                    bindingQuestion.text.paddingTop - bindingQuestion.text.paddingBottom

            availableHeight
        } catch (throwable: Throwable) {
            null
        } ?: 0
    }

    override fun getAvailableHeight() = updateAvailableHeight()

    /**
     * Sets the question text size and whether a tap expands or collapses it.
     */
    fun applyExpandState(textSize: Int, expandEnabled: Boolean) {
        with(bindingQuestion.text) {
            setTextSize(textSize)
            enableTapToExpandContract = expandEnabled
        }
    }

    /**
     * For question id 42 this gives "PICKER_42_"; with no state, question or id it gives
     * "PICKER__".
     */
    fun getPickerKey() = "PICKER_${viewModel.state?.question?.id?.toString() ?: ""}_"

    /** The page's answer state, as the gap branches of the merged dispatchers read it. */
    val model: FillGapsBridge get() = viewModel

    /** The open gap picker, dismissed before another is shown. */
    @JvmField
    var dialog: AlertDialogFragment? = null

    companion object {
        /** The page's bindings, as the merged dispatchers name them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> =
            arrayOf(QuestionFillTheGapsFragment::bindingQuestion, QuestionFillTheGapsFragment::binding)
    }
}
