/*
 * Connects the Units tab's list to its parent course screen. List gestures go out as events on the
 * parent fragment's subjects or on the shared view model. The streams the parent passes back
 * through a pending callback refill the list, drive the refresh spinner and raise dialogs. The two
 * dialogs share one AlertDialogState, whose button listener is replaced just before each is shown.
 * Every subscription is added to compositeDisposable.
 */
package app.units

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.CourseDetailsFragment
import app.coursedetails.PullToRefreshFragment
import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.navigation.AccessStatusFormatter
import app.ui.DialogButton
import app.worker.MultiPurposeTask
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseCompletionRulesBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Units tab of a course: its units with their type, lock, progress and download state. A unit
 * opens when its access allows, else its access state is explained; a long press offers removing
 * a unit's downloaded content; a unit's download action downloads the course, asking first on
 * mobile data.
 */
class UnitsFragment : PullToRefreshFragment(R.layout.fragment_course_completion_rules) {

    /**
     * ownerProducer makes this the parent fragment's instance, so the tab and the course screen
     * share one view model.
     */
    private val viewModel: CourseViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val dialogState by inject<AlertDialogState>()
    private val statusFormatter by inject<AccessStatusFormatter>()
    private val adapter = UnitsAdapter(this)

    /**
     * The binding is created again from the current view on each call. requireView throws if the
     * view is gone.
     */
    override fun getRecyclerView(): RecyclerView = FragmentCourseCompletionRulesBinding.bind(requireView()).recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = FragmentCourseCompletionRulesBinding.bind(requireView()).swipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCourseCompletionRulesBinding.bind(view)
        binding.recyclerView.adapter = adapter
        // Outside a CourseDetailsFragment the adapter is attached but nothing is wired, so the
        // list stays on its placeholder row.
        val details = parentFragment as? CourseDetailsFragment ?: return

        binding.swipeRefreshLayout.setOnRefreshListener { details.refreshSubject.onNext(RefreshParams(true, false)) }
        adapter.unitClicks.subscribe { details.proceedSubject.onNext(it) }.addTo(compositeDisposable)
        // The listener is set before the dialog is shown, so a tap acts on this unit. Only the
        // CLEAR tag does anything; any other tag is ignored.
        adapter.unitLongClicks.subscribe { unit ->
            dialogState.onButtonClick = DialogClicks { tag -> if (tag == CLEAR) details.clearUnitSubject.onNext(unit) }
            dialogState.showAlert(getString(R.string.unit_clear_content), buttons = listOf(DialogButton(getString(R.string.cancel)), DialogButton(getString(R.string.unit_clear), CLEAR, true)))
        }.addTo(compositeDisposable)
        // Sends the same RefreshParams(true, false) as a pull to refresh, but to the view model
        // instead of the parent.
        adapter.downloadClicks.subscribe { viewModel.eventSubject.onNext(RefreshParams(true, false)) }.addTo(compositeDisposable)
        // Each unit's download state as it changes
        viewModel.useCase.unitContentDownloader.downloads.observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.notifyDataSetChanged() }
            .addTo(compositeDisposable)

        // Registered under "UNITS". The subscriptions inside are made only when the parent passes
        // its output in.
        details.addPendingCallback("UNITS") { output ->
            output.courseAndUnits.subscribe {
                @Suppress("UNCHECKED_CAST")
                adapter.items = viewModel.unitClicks as List<app.unit.snapshot.UnitSnapshot>
                // The whole list is redrawn because the items are replaced all at once.
                adapter.notifyDataSetChanged()
            }.addTo(compositeDisposable)
            output.isLoading.subscribe { binding.swipeRefreshLayout.isRefreshing = it as Boolean }.addTo(compositeDisposable)
            output.reloadAllUnits.subscribe { details.refreshSubject.onNext(RefreshParams(true, false)) }.addTo(compositeDisposable)
            // Each event builds a new MultiPurposeTask and hands it the event's access status.
            output.proceedToUnit.subscribe { MultiPurposeTask(statusFormatter, dialogState).updateStatus((it as UnitAccessStatusAndIndex).accessStatus) }
                .addTo(compositeDisposable)
            output.shouldWarnAboutMobileData.subscribe {
                // Confirming sends the download request again with checked set to true. Any other
                // tag sends nothing.
                dialogState.onButtonClick = DialogClicks { tag ->
                    if (tag == DOWNLOAD) viewModel.eventSubject.onNext(RefreshParams(true, false).also { request -> request.checked = true })
                }
                dialogState.showAlert(getString(R.string.course_download_mobile_data), buttons = listOf(DialogButton(getString(R.string.cancel)), DialogButton(getString(R.string.course_download), DOWNLOAD, true)))
            }.addTo(compositeDisposable)
        }
        // Sent last, after every subscription and the pending callback above are in place.
        details.refreshSubject.onNext(RefreshParams(false, true))
    }

    /** A dialog's button taps, by the button's tag. */
    private class DialogClicks(private val onTag: (String?) -> Unit) : (Any?, Any?) -> Unit {
        /**
         * Every button passed to this listener must be a DialogButton, or this cast throws.
         */
        override fun invoke(dialog: Any?, button: Any?) = onTag((button as DialogButton).tag)
    }

    private companion object {
        const val CLEAR = "CLEAR_UNIT_CONTENT"
        /**
         * Tags are compared by string equality, so this value only has to match the DialogButton
         * built with it.
         */
        const val DOWNLOAD = "CONFIRM_DOWNOAD_BUTTON"
    }
}
