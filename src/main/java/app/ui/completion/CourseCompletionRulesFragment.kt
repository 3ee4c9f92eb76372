/*
 * Lists a course's completion rules in a pull-to-refresh RecyclerView while embedded in a
 * CourseDetailsFragment. Refresh requests come from two sources, refreshSubject and the swipe
 * gesture; they are merged, each one is mapped through CompletionRulesHandler, and the result is
 * pushed into the parent's refreshSubject. The view model is taken from the parent's scope.
 * Pending callbacks are registered with the parent under the "RULES" key, and back presses are
 * handed to the parent when there is one.
 */
package app.ui.completion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.CourseDetailsFragment
import app.coursedetails.PullToRefreshFragment
import app.providers.ScreenProvider
import app.units.CourseViewModel
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseCompletionRulesBinding
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class CourseCompletionRulesFragment : PullToRefreshFragment(R.layout.fragment_course_completion_rules) {

    /**
     * Binds again on every access through requireView(), so it throws if the view has not been
     * created yet or has already been destroyed.
     */
    val binding: FragmentCourseCompletionRulesBinding get() = FragmentCourseCompletionRulesBinding.bind(requireView())

    /**
     * Assigned only in onViewCreated, and only when the parent is a CourseDetailsFragment; reading
     * it otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseViewModel

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    @JvmField val rulesLazy: Lazy<AppLogger> = inject()

    @JvmField val adapter = lazy(ScreenProvider(9, this))
    /**
     * A PublishSubject drops values sent before anyone subscribes, so onViewCreated subscribes
     * first and emits afterwards.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    override fun getRefreshLayout(): SwipeRefreshLayout
        = binding.swipeRefreshLayout

    override fun onStart() {
        super.onStart()
        val courseDetails = (parentFragment as? CourseDetailsFragment) ?: return
        // Runs on every start; without a CourseDetailsFragment parent nothing is registered.
        courseDetails.addPendingCallback("RULES") { refreshSubject.onNext(Unit) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter.value as CompletionRulesAdapter
        val courseDetails = parentFragment as? CourseDetailsFragment
        if (courseDetails != null) {
            viewModel = courseDetails.viewModel<CourseViewModel>().value

            Observable.merge(refreshSubject, binding.swipeRefreshLayout.refreshes())
                .map { CompletionRulesHandler(this, 0).invoke(it) }
                .subscribe { courseDetails.refreshSubject.onNext(it) }
                .addTo(compositeDisposable)

            courseDetails.addPendingCallback("RULES", CompletionRulesHandler(this, 1))
            // Sent after the subscription above, so the first load actually reaches the parent.
            refreshSubject.onNext(Unit)
        }
        // Runs whether or not a parent was found.
        loadListener?.onViewReady(this)
    }

    override fun onBackPressed(): Boolean {
        val courseDetails = parentFragment as? CourseDetailsFragment
        // Returns the parent's answer; with no parent it runs the default handling and reports the
        // press as consumed.
        return if (courseDetails != null) {
            courseDetails.onBackPressed()
        } else {
            super.onBackPressed()
            true
        }
    }
}
