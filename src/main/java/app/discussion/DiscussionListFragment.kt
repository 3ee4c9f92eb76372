package app.discussion

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.toggleVisibility
import app.base.BaseFragment
import app.binding.viewBinding
import app.common.currentTime
import app.controllers.RefreshController
import app.discussion2.TopicAdapter
import app.events.EventStream
import app.events.eventOf
import app.events.mergeEvents
import app.extensions.clicks
import app.extensions.toEventStream
import app.extensions.toEventStreamWith
import app.flows.LoadingState
import app.notifications.NotificationPresenter
import app.paging.PageRequests
import app.settings.DiscussionSettings
import app.stream.Stream
import io.reactivex.rxjava3.subjects.PublishSubject
import app.users.UsersViewModel
import app.util.smoothScrollToTop
import app.views.RefreshViewsHandler
import app.views.empty.EmptyStateView
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionListBinding
import com.ixnolor.android.core.application.app.settings.DiscussionListSort
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DiscussionListFragment : BaseFragment(R.layout.fragment_discussion_list) {
    val viewModel: DiscussionListViewModel by viewModel()

    val binding: FragmentDiscussionListBinding by viewBinding(FragmentDiscussionListBinding::bind)

    private val snackBarPresenter: NotificationPresenter by inject()

    private val refreshController: RefreshController by inject { parametersOf(this) }

    private val settings: DiscussionSettings by inject()

    lateinit var usersViewModelHolder: UsersViewModel.Holder

    lateinit var viewsHandler: RefreshViewsHandler

    private val adapter by lazy { TopicAdapter() }

    private var sort = settings.discussionListSort

    private val errorSubject = PublishSubject.create<Int>()

    private val refreshSubject = PublishSubject.create<Unit>()

    /**
     * Mutates the params object held in viewModel.state and returns that same instance, so every
     * filter emission shares one object and later calls overwrite earlier fields. The sort
     * defaults to the current one, and discussionIdToFlash is reset to null unless passed.
     */
    fun configureFilter(reload: Boolean, triggeredByUser: Boolean, sort: DiscussionListSort = viewModel.state.params.sort, discussionIdToFlash: Int? = null): DiscussionFilterParams {
        val filterParams = viewModel.state.params
        filterParams.reload = reload
        filterParams.triggeredByUser = triggeredByUser
        filterParams.sort = sort
        filterParams.discussionIdToFlash = discussionIdToFlash
        return filterParams
    }

    /**
     * Back first closes an open sort frame. Otherwise it delegates, and it reports the press as
     * handled in both cases.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.state.frameVisible) {
            toggleFrame()
            return true
        }
        super.onBackPressed()
        return true
    }

    fun hideProgress() {
        binding.list.smoothScrollToTop()
    }

    fun toggleFrame() {
        // The flag is flipped before animating so the visible state always matches the stored one,
        // which outlives the view.
        viewModel.state.frameVisible = !viewModel.state.frameVisible
        toggleVisibility(binding.sort.frameLayout as MaxWidthFrameLayout, binding.frameGradient, viewModel.state.frameVisible, true)
    }

    /**
     * The handler holds views from this hierarchy, so it is torn down along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewsHandler.destroy()
    }

    override fun onResume() {
        super.onResume()

        refreshController.setForeground(false)

        // A null or negative pendingError means nothing is pending. It is reset to -1 afterwards
        // so the next resume does not repeat the message and reload.
        val discussionIdToFlash = viewModel.state.pendingError ?: -1
        if (discussionIdToFlash >= 0) {
            com.google.common.reflect.e_2.I(snackBarPresenter, getString(2131886333), 2131231213, false, null, null, null, false, 252)
            errorSubject.onNext(discussionIdToFlash)
            hideProgress()
            viewModel.state.pendingError = -1
        }

        // Cleared after emitting so one pending request triggers exactly one refresh.
        if (viewModel.state.refreshPending) {
            com.google.common.reflect.e_2.I(snackBarPresenter, getString(2131887178), 2131231213, false, null, null, null, false, 252)
            refreshSubject.onNext(Unit)
            viewModel.state.refreshPending = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.sort.frameLayout as MaxWidthFrameLayout).visibility = View.GONE

        val emptyView = EmptyStateView.create(binding.root, 2131231265, getString(2131886314))
        val errorView = EmptyStateView.create(binding.root, 2131231239, getString(2131886313))

        viewsHandler = RefreshViewsHandler(emptyView, errorView, binding.swipeRefreshLayout, getString(2131887101), compositeDisposable)

        // Re-applies the stored frame state to the freshly hidden frame, passing false where
        // toggleFrame passes true.
        toggleVisibility(binding.sort.frameLayout as MaxWidthFrameLayout, binding.frameGradient, viewModel.state.frameVisible, false)

        val list = binding.list
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        configureList(list, null)

        binding.toolbar.leftButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.frameGradient.setOnClickListener {
            toggleFrame()
        }

        // Reload only when the previous load is more than two seconds old
        val now = currentTime()
        // Example: with lastLoadTime 10000, now 11500 gives 1500 and no reload, while 12500
        // reloads. The stamp only moves on a reload, so rapid re-creations are measured from the
        // last real load.
        val reload = now - viewModel.lastLoadTime > 2000L
        if (reload) {
            viewModel.lastLoadTime = now
        }
        val initialLoad = EventStream(Stream.just(configureFilter(reload, false)))

        // One stream of filter changes. A pull-to-refresh is the only source marked
        // triggeredByUser. Sort clicks from the three buttons are flattened with concurrency 3,
        // one per button.
        val filterChanges = mergeEvents(
            listOf(
                initialLoad,
                viewsHandler.refreshes().map { configureFilter(true, true) },
                toEventStreamWith(
                    Stream.fromArray(
                        clicks(binding.sort.buttonSortRecent as Button).map { DiscussionListSort.RECENT },
                        clicks(binding.sort.buttonSortActive as Button).map { DiscussionListSort.RECENT_ACTIVITY },
                        clicks(binding.sort.buttonSortMostActive as Button).map { DiscussionListSort.MOST_ACTIVE }
                    )
                        .flatMap(io.reactivex.rxjava3.internal.functions.b_2.a, 3)
                        .map { configureFilter(true, false, it) },
                    configureFilter(false, false)
                ),
                toEventStream(errorSubject).map { configureFilter(true, false, discussionIdToFlash = it) },
                toEventStream(refreshSubject).map { configureFilter(true, false) }
            )
        ).doOnNext { hideProgress() }

        val topicClicks = toEventStream(adapter.itemClicks.hide())
        val createClicks = toEventStream(clicks(binding.toolbar.rightButton))
        eventOf(Unit)

        // The event bus must not keep the view model alive
        val reference = WeakReference(viewModel)
        viewModel.eventBus.subscribe(DiscussionListViewModel.RELOAD_EVENT) { reference.get()?.reload() }
        viewModel.eventBus.subscribe(DiscussionListViewModel.UPDATE_EVENT) { reference.get()?.update() }

        val pageRequests = PageRequests()
        val loadingState = LoadingState()
        val pageEvents = toEventStream(pageRequests)
        val loadingEvents = loadingState.events()
        // switchMap drops an in-flight load when the filter changes, so only the latest filter's
        // topics reach the adapter.
        val results = filterChanges
            .doOnNext { viewModel.onFilterChanged(it) }
            .switchMap { viewModel.loadTopics(it, loadingState, pageRequests) }
        val topicOpens = topicClicks.map { viewModel.openTopic(it) }
        val topicCreations = createClicks.doOnNext { viewModel.createTopic() }

        // The header loads only for the first filter emission. The flag is cleared inside
        // switchMap, so later changes are filtered out.
        var firstLoad = true
        val headerUpdates = filterChanges
            .filter { firstLoad }
            .switchMap {
                firstLoad = false
                viewModel.loadHeader(it)
            }

        val sortChanges = toEventStreamWith(
            io.reactivex.rxjava3.internal.operators.observable.o_2(viewModel.sortSubject, 0),
            viewModel.settings.discussionListSort
        )

        val resultsDisposable = results.subscribe { adapter.submit(it) }
        val topicOpensDisposable = io.realm.a0_2.j(compositeDisposable, "compositeDisposable", resultsDisposable, topicOpens)
        val topicCreationsDisposable = io.realm.a0_2.j(compositeDisposable, "compositeDisposable", topicOpensDisposable, topicCreations)
        compositeDisposable.add(topicCreationsDisposable)
        compositeDisposable.add(headerUpdates.subscribe { adapter.setHeader(it) })
        // Tracks the sort subject, starting from the stored setting.
        compositeDisposable.add(sortChanges.subscribe { sort = it })

        viewsHandler.bind(
            filterChanges.map { it.reload },
            results.map { it.isEmpty() }.debounce(0),
            pageEvents,
            loadingEvents
        )
    }
}
