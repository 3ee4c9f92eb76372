package app.ui.completion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.ActionConsumer
import app.coursedetails.CourseDetailsFragment
import app.coursedetails.PullToRefreshFragment
import app.providers.ScreenProvider
import app.questions.InfiniteList
import app.units.CourseViewModel
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseCompletionRulesBinding
import app.dispatch5.ActionDispatcher
import injection.getViewModel
import kotlin.LazyThreadSafetyMode
import reactive.refreshes
import reactive.toStream
import stream.merge
import io.reactivex.rxjava3.subjects.PublishSubject
import viewbinding.viewBinding

class CourseCompletionRulesFragment : PullToRefreshFragment(R.layout.fragment_course_completion_rules) {

    val binding: FragmentCourseCompletionRulesBinding by viewBinding(FragmentCourseCompletionRulesBinding::bind)

    lateinit var viewModel: CourseViewModel

    override val recyclerView: RecyclerView get() = binding.recyclerView
    private val rules by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProgressViewHolder(28, this))

    private val adapter by lazy(ScreenProvider(9, this))
    private val refreshSubject = PublishSubject.create<Unit>()

    override fun onPostViewCreated(view: View, secondaryView: View?) = Unit

    override val refreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override fun onStart() {
        super.onStart()
        // Registration is skipped when the parent is not a CourseDetailsFragment; otherwise a
        // "RULES" callback is added on every start.
        val courseDetails = (parentFragment as? CourseDetailsFragment) ?: return
        courseDetails.addPendingCallback("RULES", InfiniteList(11))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter must be a CompletionRulesAdapter, or this cast throws.
        recyclerView.adapter = adapter as CompletionRulesAdapter
        val courseDetails = parentFragment as? CourseDetailsFragment
        if (courseDetails != null) {
            // viewModel is lateinit and set only here, so reading it without a
            // CourseDetailsFragment parent throws.
            viewModel = getViewModel(courseDetails, null, CourseViewModel::class, null)

            // Programmatic and swipe refreshes share one subscription, held in disposables and
            // sent to the parent's consumer.
            disposables.add(
                merge(
                    refreshSubject.switchMap(ActionDispatcher(10, this)).toStream(),
                    refreshes(binding.swipeRefreshLayout).toStream().map(CompletionRulesHandler(this, 0))
                ).subscribe(ActionConsumer(courseDetails, 6))
            )

            courseDetails.addPendingCallback("RULES", CompletionRulesHandler(this, 1))
            // This first emission comes after subscribing, so the initial load reaches the merged
            // stream.
            refreshSubject.onNext(Unit)
        }
        viewReadyListener?.onViewReady(this)
    }

    override fun onBackPressed(): Boolean {
        val courseDetails = parentFragment as? CourseDetailsFragment
        // With a parent, back handling is delegated; otherwise the press is always consumed.
        return if (courseDetails != null) {
            courseDetails.onBackPressed()
        } else {
            super.onBackPressed()
            true
        }
    }
}
