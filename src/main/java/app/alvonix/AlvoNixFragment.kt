/*
 * Builds a refreshable, paged user list. An InfiniteList drives the recycler and pulls pages from
 * viewModel.loadUsersPage, while the screen merges retry clicks, a one-off initial trigger and the
 * trigger view's refresh into one stream of query strings. Each query is switch-mapped into a
 * users load, and load-more signals are paired with the latest state and query to fetch further
 * pages. Loading flags, collected errors and the list size feed RefreshViewModel, which switches
 * between the list and the empty or error placeholder. Everything is built in onViewCreated, and
 * the scroller is released in onDestroyView.
 */
package app.alvonix

import app.admin.StatusBarFragment

import android.os.Bundle
import android.view.View

import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentAlvoNixBinding
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteList
import com.ixnolor.android.core.application.util.view.infinite_list.PageLoadState

import app.ui.sticky.StickySectionDecoration

import errors.ErrorCollector

import extensions.addTo
import by.kirich1409.viewbindingdelegate.viewBinding

import flags.LoadingFlag

import io.reactivex.rxjava3.core.Single

import app.ui.helpers.EmptyOrErrorView as ResultsPlaceholder

import app.attachments.RefreshViewModel

import rxutils.streamOf
import rxutils.streamStartingWith

import sources.asObservable

import streams.combineStreams
import streams.mergeStreams

import io.reactivex.rxjava3.subjects.PublishSubject
import subjects.StateBuffer
import subjects.StateSubject

import kotlin.LazyThreadSafetyMode

class AlvoNixFragment: StatusBarFragment(R.layout.fragment_domain_users) {

    /**
     * Becomes true when the last refresh returned at least one user, and false on a retry click
     * until the next refresh result arrives.
     */
    @JvmField var paginationEnabled: Boolean = false
    /**
     * Maps a page number to its load and is assigned before the InfiniteList that calls it is
     * built.
     */
    private lateinit var dataSource: (Int) -> Single<*>
    private lateinit var infiniteScroller: InfiniteList
    private lateinit var viewsHandler: RefreshViewModel
    /**
     * Created on first access under a lock, so concurrent first reads get the same instance.
     */
    private val viewModel: AlvoNixViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AlvoNixViewModel()
    }

    private val binding by viewBinding(FragmentAlvoNixBinding::bind)

    /**
     * Carries the users picked in the list and feeds handleAction through the actions stream.
     */
    private val actionSubject = PublishSubject.create<Any>()
    /**
     * Shared with the inputs and combined with the latest query to form each next-page request.
     */
    private val stateSubject = StateSubject(StateBuffer())


    override fun onDestroyView() {
        super.onDestroyView()
        // infiniteScroller is only assigned in onViewCreated, so this relies on that having run
        // for this view.
        infiniteScroller.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataSource = { page -> viewModel.loadUsersPage(page) }
        infiniteScroller = InfiniteList(binding.recyclerUsers, dataSource, compositeDisposable)
        val users = infiniteScroller.controller()
        // A tapped user row's user is the screen's action.
        (users.delegate.picker as userpickers.UserPicker).selections.subscribe(actionSubject::onNext).addTo(compositeDisposable)
        val sectionDecoration = StickySectionDecoration(users, binding.recyclerUsers)
        // Any failure adding the decoration is dropped, and the list then shows without sticky
        // sections.
        try {
            binding.recyclerUsers.addItemDecoration(sectionDecoration)
        } catch (ignored: Throwable) {
        }
        // Both placeholders live in the same layoutStates container, and RefreshViewModel decides
        // which one shows.
        val emptyResults = ResultsPlaceholder.create(
            binding.layoutStates,
            R.drawable.ic_empty_content_smile,
            getString(R.string.empty_content_message)
        )
        val errorsResults = ResultsPlaceholder.create(
            binding.layoutStates,
            R.drawable.ic_error_content_sad,
            getString(R.string.error_content_message)
        )

        viewsHandler = RefreshViewModel(
            emptyResults,
            errorsResults,
            binding.refreshLayout,
            getString(R.string.error_list_no_data),
            compositeDisposable
        )

        binding.toolbar.leftButton.setOnClickListener { activity?.onBackPressed() }

        // Emits a single Unit for the first load only
        var isInitialLoad = true
        // isInitialLoad is local to this call, so a recreated view gets its own first load again.
        val initialData = streamStartingWith(
            Unit.asObservable().filter { isInitialLoad }.doOnNext { isInitialLoad = false },
            Unit
        ).take(1)

        val retry = viewsHandler.retryClicks().doOnNext { paginationEnabled = false }
        // Starting with "" gives withLatestFrom a value up front, so a retry or the first load
        // before any typed query still fires, with an empty query.
        val query = binding.triggerView.getRefreshTrigger().startWith("")
        // Each source yields a query string: retry and the initial trigger reuse the latest one,
        // and the trigger view supplies its own.
        val refresh = mergeStreams(
            retry.withLatestFrom(query) { _, latestQuery -> latestQuery },
            initialData.withLatestFrom(query) { _, latestQuery -> latestQuery },
            binding.triggerView.getRefreshTrigger()
        )

        val isLoadingMore = streamStartingWith(infiniteScroller.controller().isLoadingMore, false)
        val loadMoreEvents = infiniteScroller.controller().loadMoreEvents
        val actions = streamOf(actionSubject)
        val inputs = AlvoNixInputs(refresh, stateSubject, isLoadingMore, loadMoreEvents, initialData, actions)

        val usersViewModel = viewModel
        val refreshLoading = LoadingFlag()
        val pageLoading = LoadingFlag()
        val requestErrors = ErrorCollector()
        val onUsersLoaded = inputs::onUsersLoaded
        val loadUsers = { latestQuery: String ->
            usersViewModel.loadUsers(latestQuery, refreshLoading, requestErrors, onUsersLoaded)
        }
        val loadNextPage = { request: Any ->
            usersViewModel.loadNextPage(request, pageLoading, onUsersLoaded)
        }

        // switchMap drops the inner load of an older query when a newer one arrives, so only the
        // latest query's users reach onRefreshed.
        val refreshedUsers = refresh.switchMap(loadUsers).doOnNext(inputs::onRefreshed)

        // Each isLoadingMore emission, whatever its value, takes the latest (state, query) pair
        // and asks for the next page. Emissions are dropped until that pair stream has a value,
        // and the chain starts from IDLE.
        val pages = streamStartingWith(
            isLoadingMore
                .withLatestFrom(
                    combineStreams(streamOf(stateSubject), refresh) { state, latestQuery -> state to latestQuery }
                ) { _, request -> request }
                .switchMap { loadNextPage(it) }
                .share(),
            PageLoadState.IDLE
        ).doOnNext(inputs::onPageLoaded)

        val usersCount = refreshedUsers.map { it.size }

        // Emits when neither flag is set, for example refreshing true then false while paging
        // stays false, and that call reaches onLoadingFinished.
        val loadingState = combineStreams(
            streamStartingWith(refreshLoading, false),
            streamStartingWith(pageLoading, false)
        ) { refreshing, paging -> refreshing || paging }
            .filter { !it }
            .map { Unit }
            .doOnNext(inputs::onLoadingFinished)

        // Cached users are loaded on the first trigger only, and each result scrolls the list back
        // to the top.
        val initialUsers = initialData.switchMap { usersViewModel.loadCachedUsers(refreshLoading) }
        // handleAction only runs because this stream is subscribed below.
        val actionResults = actions.map { usersViewModel.handleAction(it) }
        val isRefreshing = streamStartingWith(refreshLoading, false)
        val errors = requestErrors.errors()

        refreshedUsers.subscribe { paginationEnabled = it.isNotEmpty() }
            .addTo(compositeDisposable)

        // The empty consumer only keeps the chain alive, and its work happens in the doOnNext
        // calls.
        pages.subscribe { }
            .addTo(compositeDisposable)
        loadingState.subscribe()
            .addTo(compositeDisposable)

        initialUsers.subscribe { binding.recyclerUsers.scrollToPosition(0) }
            .addTo(compositeDisposable)
        actionResults.subscribe()
            .addTo(compositeDisposable)

        binding.triggerView.bindLoading(isRefreshing, compositeDisposable)

        // The count starts at 0 so the placeholder logic has a size before the first refresh
        // result.
        viewsHandler.bind(
            binding.triggerView.getRefreshTrigger().map { Unit },
            usersCount.startWith(0),
            isRefreshing,
            errors
        )
    }

    companion object {
        /** The delegated properties the helpers name (the binding). */
        @JvmField
        val delegatedProperties = arrayOf<kotlin.reflect.KProperty<*>>(AlvoNixFragment::binding)
    }
}
