package app.courselist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.databinding.FragmentCourseListBinding
import app.dialog.AlertDialogState
import app.navigation.AccessStatusFormatter
import app.navigation.SettingsStore
import app.wiring.SettingsManager
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.app.settings.CourseListSort
import com.ixnolor.android.core.application.app.settings.LayoutType
import com.ixnolor.android.core.application.legacy.util.view.ContentEmptyOrErrorView
import com.ixnolor.android.core.application.util.GridLayoutManagerWithoutPredictiveAnimations
import course.CourseItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Unit

/**
 * My courses: the learner's courses as list rows or grid cards, sorted by name, date, status or
 * category (with a header per category), the sort and the layout remembered in the settings.
 * Cached courses show first, then the server's; pull to refresh reloads them. A card opens the
 * course, its button continues it at its next unit.
 */
class CourseListFragment : BaseFragment(R.layout.fragment_course_list) {

    @JvmField val statusFormatter: Lazy<AccessStatusFormatter> = lazy { DependencyProvider(this, 1).invoke() as AccessStatusFormatter }
    private val settingsLazy: Lazy<SettingsManager> = lazy { DependencyProvider(this, 2).invoke() as SettingsManager }
    @JvmField val dialogState: Lazy<AlertDialogState> = lazy { DependencyProvider(this, 3).invoke() as AlertDialogState }
    private val viewModelLazy: Lazy<CourseListViewModel> = lazy { DependencyProvider(this, 4).invoke() as CourseListViewModel }
    @JvmField val headerDecoration: Lazy<CourseHeaderBinder> = lazy { CourseListInitAction(this, 3).invoke() as CourseHeaderBinder }
    @JvmField val adapter = CourseListAdapter(this)
    @JvmField var lastSort: CourseListSort? = null

    private var viewBinding: FragmentCourseListBinding? = null
    private var stateView: ContentEmptyOrErrorView? = null
    private val refreshes = PublishSubject.create<Any>()

    val binding: FragmentCourseListBinding get() = viewBinding!!
    val viewModel: CourseListViewModel get() = viewModelLazy.value
    val settings: SettingsManager get() = settingsLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CourseListBindingFactory.BINDER.invoke(view) as FragmentCourseListBinding
        binding.toolbar.title = getString(R.string.tab_my_courses)
        binding.toolbar.leftButtonDrawable = requireContext().getDrawable(R.drawable.ic_layout_switch)
        binding.toolbar.leftButton.setOnClickListener(CourseListClickListener(this, 0))
        binding.toolbar.rightButtonDrawable = requireContext().getDrawable(R.drawable.ic_sort)
        binding.toolbar.rightButton.setOnClickListener(CourseListClickListener(this, 1))
        binding.sortButtons.sortView.visibility = if (viewModel.state.sortMenuOpen) View.VISIBLE else View.GONE
        binding.coursesList.adapter = adapter
        applyLayoutType()
        adapter.loadingCallback = CourseListInitAction(this, 2)

        listOf(
            binding.sortButtons.sortByName to CourseSortMapper.NAME_SORT,
            binding.sortButtons.sortByDate to CourseSortMapper.DATE_SORT,
            binding.sortButtons.sortByStatus to CourseSortMapper.STATUS_SORT,
            binding.sortButtons.sortByCategory to CourseSortMapper.CATEGORY_SORT,
        ).forEach { (button, mapper) ->
            button.setOnClickListener {
                viewModel.state.refreshParams.sort = mapper.apply(Unit) as CourseListSort
                refreshes.onNext(loadCourses(this, false, false))
            }
        }
        viewModel.sortSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { CourseListFunction(this, 2).invoke(it) }
            .addTo(compositeDisposable)

        val task = viewModel.refreshSubscription
        task.execute(refreshes).observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val courses = result as List<*>
                CourseListFunction(this, 3).invoke(courses)
                showState(if (courses.isEmpty()) R.string.course_list_empty else null)
            }
            .addTo(compositeDisposable)
        task.isLoading.observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.refresh.isRefreshing = it }
            .addTo(compositeDisposable)
        task.errors.observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (adapter.items.isEmpty()) showState(R.string.course_list_error) }
            .addTo(compositeDisposable)
        binding.refresh.setOnRefreshListener { refreshes.onNext(CourseListFunction(this, 1).invoke(Unit) as RefreshParams) }

        // A card opens the course; its button continues the course at its next unit.
        adapter.deferredUpdates.filter { CourseListFunction(this, 0).invoke(it) as Boolean }
            .subscribe { CourseListActionHandler(viewModel, 1).invoke(it) }
            .addTo(compositeDisposable)
        viewModel.continueTask.execute(adapter.deferredChanges.map { it as CourseItem })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { CourseListFunction(this, 4).invoke(it) }
            .addTo(compositeDisposable)

        refreshes.onNext(loadCourses(this, true, false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        stateView = null
    }

    /** The category headers stick to the top of the list while sorted by category. */
    fun applySort() {
        // The sort check is posted to the list, so it may run after the view is gone.
        val list = viewBinding?.coursesList ?: return
        list.removeItemDecoration(headerDecoration.value)
        if (viewModel.sortSubject.value == CourseListSort.CATEGORY) {
            list.addItemDecoration(headerDecoration.value)
        }
        list.scrollToPosition(0)
    }

    /** Lays the courses out as the stored layout type says: one per row, or cards in a grid. */
    fun applyLayoutType() {
        val layoutType = (settings as SettingsStore).layoutType
        adapter.layoutType = layoutType
        val list: RecyclerView = binding.coursesList
        list.layoutManager = if (layoutType == LayoutType.GRID) {
            GridLayoutManagerWithoutPredictiveAnimations(requireContext(), 2).also {
                it.spanSizeLookup = CourseSpanSizeLookup(this, it)
            }
        } else {
            LinearLayoutManager(requireContext())
        }
    }

    fun toggleSortMenu() {
        val state = viewModel.state
        state.sortMenuOpen = !state.sortMenuOpen
        binding.sortButtons.sortView.visibility = if (state.sortMenuOpen) View.VISIBLE else View.GONE
    }

    /** Shows a message over the list (empty or failed), or hides it for null. */
    private fun showState(text: Int?) {
        val frame: FrameLayout = binding.contentFrame
        if (text == null) {
            stateView?.visibility = View.GONE
            return
        }
        val view = stateView ?: ContentEmptyOrErrorView(requireContext(), null).also {
            frame.addView(it)
            stateView = it
        }
        view.setText(text)
        view.setImage(if (text == R.string.course_list_error) R.drawable.ic_state_error else R.drawable.ic_state_empty)
        view.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The refresh parameters of a new load: the current sort and category, reloading from the
         * server when [reload] is set.
         */
        @JvmStatic
        fun loadCourses(owner: CourseListFragment, reload: Boolean, triggeredByUser: Boolean): RefreshParams {
            val current = owner.viewModel.state.refreshParams
            val params = RefreshParams(reload, triggeredByUser)
            params.category = current.category
            params.sort = current.sort
            params.reload = reload
            params.triggeredByUser = triggeredByUser
            params.isFirstAppearance = false
            return params
        }
    }
}
