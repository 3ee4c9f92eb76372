/*
 * Shows a list of discussion topics with a sort menu, pull-to-refresh, a new-topic button and
 * messages after a topic was created or deleted. onViewCreated merges every reason to load into
 * one stream of RefreshParams: the first show, a pull-to-refresh, a sort button, a created-topic
 * id and a refresh after a delete. It passes each one to the view model and switchMaps it into a
 * topic load. Loading and error states reach the RefreshViewModel through two BehaviorSubjects,
 * and that object drives the empty, error and swipe views. onResume feeds the two PublishSubjects
 * from flags left in the view model state and then clears those flags.
 */
package app.discussion

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.toggleVisibility
import app.attachments.RatingPrompter
import app.attachments.RefreshViewModel
import app.base.BaseFragment
import app.discussion.items.TopicItem
import app.notifications.NotificationPresenter
import app.sync.ServiceFactory
import app.ui.helpers.EmptyOrErrorView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionListBinding
import com.ixnolor.android.core.application.app.settings.DiscussionListSort
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout
import com.jakewharton.rxbinding4.view.clicks
import common.SearchState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.ObservableCombiner
import results.toResult

class DiscussionListFragment : BaseFragment(R.layout.fragment_discussion_list) {
    val viewModel: DiscussionListViewModel by viewModel()

    val binding: FragmentDiscussionListBinding by viewBinding(FragmentDiscussionListBinding::bind)

    private val snackBarPresenter: NotificationPresenter by inject()

    private val refreshController: RatingPrompter by inject()

    lateinit var viewsHandler: RefreshViewModel

    /**
     * Created once per fragment instance, so a recreated view gets the same adapter back.
     */
    @JvmField
    val adapter = lazy { ServiceFactory(1).invoke() as TopicAdapter }

    /** The sort last shown, so the list scrolls up only when it changes. */
    @JvmField
    var lastSort: DiscussionListSort? = null

    /**
     * Carries the id of a created topic, not an error code. It and refreshSubject only have
     * subscribers after onViewCreated, which runs before onResume.
     */
    private val errorSubject = PublishSubject.create<Int>()

    private val refreshSubject = PublishSubject.create<Unit>()

    /**
     * Mutates and returns the single RefreshParams held in the view model state, so every emission
     * of the filter stream is the same object, and a later call changes what was emitted before.
     * The sort defaults to the current one, while discussionIdToFlash is reset to null unless an
     * id is passed.
     */
    fun configureFilter(reload: Boolean, triggeredByUser: Boolean, sort: DiscussionListSort = viewModel.state.refreshParams.sort, discussionIdToFlash: Int? = null): RefreshParams {
        val filterParams = viewModel.state.refreshParams
        filterParams.reload = reload
        filterParams.triggeredByUser = triggeredByUser
        filterParams.sort = sort
        filterParams.discussionIdToFlash = discussionIdToFlash
        return filterParams
    }

    /**
     * With the sort menu open, Back only closes it and returns false without reaching the base
     * class.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.state.sortMenuOpen) {
            toggleFrame()
            return false
        }
        return super.onBackPressed()
    }

    fun hideProgress() {
        binding.list.smoothScrollToPosition(0)
    }

    /**
     * The state flag is flipped before the visibility call, which reads the new value.
     * onViewCreated makes the same call with false as the last argument to restore the saved
     * state.
     */
    fun toggleFrame() {
        viewModel.state.sortMenuOpen = !viewModel.state.sortMenuOpen
        toggleVisibility(binding.sort.frameLayout as MaxWidthFrameLayout, binding.frameGradient, viewModel.state.sortMenuOpen, true)
    }

    override fun onResume() {
        super.onResume()

        refreshController.setForeground(false)

        // A null or negative id means nothing is pending. It is reset to -1 afterwards so the next
        // resume does not repeat the message and reload.
        val discussionIdToFlash = viewModel.state.discussionIdToFlash ?: -1
        // For example, an id of 42 shows the created message, sends 42 into the filter stream,
        // scrolls the list to the top and stores -1.
        if (discussionIdToFlash >= 0) {
            snackBarPresenter.showNotification(getString(R.string.discussion_topic_created), R.drawable.ic_notification_success)
            errorSubject.onNext(discussionIdToFlash)
            hideProgress()
            viewModel.state.discussionIdToFlash = -1
        }

        if (viewModel.state.isAfterDelete) {
            snackBarPresenter.showNotification(getString(R.string.discussion_topic_deleted), R.drawable.ic_notification_success)
            refreshSubject.onNext(Unit)
            viewModel.state.isAfterDelete = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.sort.frameLayout as MaxWidthFrameLayout).visibility = View.GONE

        val emptyView = EmptyOrErrorView.create(binding.root, R.drawable.ic_state_empty, getString(R.string.discussion_list_empty))
        val errorView = EmptyOrErrorView.create(binding.root, R.drawable.ic_state_error, getString(R.string.discussion_list_error))

        // Rebuilt on each onViewCreated. It is lateinit, so any use before the first view is
        // created throws.
        viewsHandler = RefreshViewModel(emptyView, errorView, binding.swipeRefreshLayout, getString(R.string.error_retry), compositeDisposable)

        toggleVisibility(binding.sort.frameLayout as MaxWidthFrameLayout, binding.frameGradient, viewModel.state.sortMenuOpen, false)

        val list = binding.list
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter.value

        binding.toolbar.leftButton.setOnClickListener {
            viewModel.router.navigateBack()
        }
        // The toolbar's title opens and closes the sort menu.
        binding.toolbar.setOnClickListener(RetryClickListener(this, 0))
        binding.frameGradient.setOnClickListener(RetryClickListener(this, 1))

        // Reload only when the previous load is more than two seconds old
        val now = System.currentTimeMillis()
        // For example, with the last load at 10000 ms and now at 11500 ms, the gap of 1500 is not
        // over 2000, so reload stays false unless the list holds no items. Only a real reload
        // moves lastLoadTime.
        val reload = now - viewModel.lastLoadTime > 2000L || viewModel.items.isEmpty()
        if (reload) {
            viewModel.lastLoadTime = now
        }
        // The first emission is the stored filter with triggeredByUser set to false.
        val initialLoad = Observable.just(configureFilter(reload, false))

        // One stream of filter changes. A pull-to-refresh is the only source marked
        // triggeredByUser. A sort button picks its sort and closes the menu.
        val sortClicks = Observable.merge(
            binding.sort.buttonSortRecent.clicks().map { DiscussionMapper.RECENT_SORT.apply(Unit) as DiscussionListSort },
            binding.sort.buttonSortActive.clicks().map { DiscussionMapper.RECENT_ACTIVE_SORT.apply(Unit) as DiscussionListSort },
            binding.sort.buttonSortMostActive.clicks().map { DiscussionMapper.MOST_ACTIVE_SORT.apply(Unit) as DiscussionListSort },
        ).doOnNext { toggleFrame() }
        val filterChanges = Observable.merge(
            listOf<Observable<RefreshParams>>(
                initialLoad,
                (viewsHandler.getRefreshSource().asObservable() as Observable<*>).map { DiscussionListUpdater(this, 1).invoke(Unit) as RefreshParams },
                sortClicks.map { configureFilter(true, false, it) },
                errorSubject.map { DiscussionListUpdater(this, 0).invoke(it) as RefreshParams },
                refreshSubject.map { configureFilter(true, false) },
            )
        ).doOnNext {
            // Runs once per filter change, because the replayed stream shares one upstream between
            // its subscribers.
            viewModel.onFilterChanged(it)
            DiscussionListUpdater(this, 2).invoke(it)
        }.replay(1).refCount() // the empty and error views, bound after the load, see the first filter too

        // Loading starts false, and errors start with SearchState(null), the same value written
        // after each successful emission.
        val loading = BehaviorSubject.createDefault(false)
        val errors = BehaviorSubject.createDefault(SearchState(null))
        // switchMap drops an in-flight load when the filter changes, so only the latest filter's
        // topics reach the adapter; a load that fails shows the error view over the last topics.
        val results = filterChanges
            .switchMap { params ->
                viewModel.loadTopics(params)
                    .doOnSubscribe { loading.onNext(true) }
                    .doOnNext { errors.onNext(SearchState(null)) }
                    .onErrorReturn { error ->
                        errors.onNext(SearchState(error))
                        // onErrorReturn emits this list and completes, so the outer stream keeps
                        // running and doFinally still clears the loading flag.
                        viewModel.items
                    }
                    .doFinally { loading.onNext(false) }
            }
            .toResult()

        results.subscribe { DiscussionListUpdater(this, 3).invoke(it) }.addTo(compositeDisposable)
        // Item clicks from the adapter open the tapped topic.
        adapter.value.subscriptions.hide().subscribe { viewModel.openTopic(it as TopicItem) }.addTo(compositeDisposable)
        binding.toolbar.rightButton.clicks().subscribe { viewModel.createTopic() }.addTo(compositeDisposable)
        // The new-topic button shows when the user may start a topic.
        viewModel.loadPermissions().toResult().subscribe { DiscussionListUpdater(this, 4).invoke(it) }.addTo(compositeDisposable)
        viewModel.sortSubject.hide().map { it as DiscussionListSort }.toResult()
            .subscribe { DiscussionListUpdater(this, 5).invoke(it) }.addTo(compositeDisposable)

        // The empty and error views get the filter stream, the topic count of each result, and the
        // loading and error states.
        viewsHandler.subscribe(
            filterChanges.map { it as app.attachments.ToggleOption }.toResult(),
            results.map { it.size },
            loading.toResult(),
            errors.toResult(),
        )
    }
}
