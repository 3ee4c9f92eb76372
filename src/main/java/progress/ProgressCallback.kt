package progress

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.model.QuestionDetails
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import question.QuestionViewFactory
import sheet.SheetView

/**
 * The sheet that plays a unit's question (units completed by answering it): the question page sits
 * in the activity's fragments under [TAG], where the unit screen finds it to hear the answer.
 * [onNext] is the unit screen's step to the next unit.
 */
class ProgressCallback(context: Context, private val onNext: () -> Unit) : SheetView {

    private val container = FrameLayout(context).apply { id = View.generateViewId() }

    private var host: Fragment? = null

    override fun getView(): View = container

    override fun bindView(sheet: DefaultSheetView) {}

    /** Removes the question page once the sheet is gone. */
    override fun onStateChanged(sheet: DefaultSheetView) {
        if (!sheet.isShowing) remove()
    }

    /** Puts the page of [question] in the sheet, unanswered. */
    fun show(owner: Fragment, question: QuestionDetails) {
        host = owner
        val manager = owner.requireActivity().supportFragmentManager
        manager.findFragmentByTag(TAG)?.let { manager.beginTransaction().remove(it).commitNow() }
        manager.beginTransaction().add(container.id, QuestionViewFactory.create(question, false, false, null), TAG).commitNow()
    }

    private fun remove() {
        val manager = host?.activity?.supportFragmentManager ?: return
        manager.findFragmentByTag(TAG)?.let { manager.beginTransaction().remove(it).commitAllowingStateLoss() }
        host = null
    }

    companion object {
        const val TAG = "FragmentContentTag"
    }
}
