/*
 * Shows one discussion as a posts list, with a sort panel behind an overlay and a bottom sheet of
 * post actions. onViewCreated wires reactive streams: a replayed start signal, refresh requests
 * and sort-panel clicks merge into one stream, which joins sort, reload and refresh sources
 * feeding discussionLoader.execute, while like, dislike, reload, header and action taps feed
 * postsLoader and view-model handlers. Overlay flag, current query and saved sheet state live in
 * viewModel.state, so they outlive the view; onPause stores the sheet state and onResume reopens
 * the sheet from it. Subscriptions go into compositeDisposable, and viewsHandler's own disposable
 * is cleared in onDestroyView.
 */
package app.discussion

import app.functions.FunctionAdapter as ConsumerFunction
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionSingleBinding
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import app.ui.helpers.EmptyOrErrorView as EmptyStateView
import app.feedback.SwitchingHandler
import app.sync.ServiceFactory as AdapterFactory
import factories.ProgressCombiner
import filters.FirstEmissionFilter
import functions.FragmentMapper
import holders.ValueHolder
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import mappers.CapturingFunction
import discussion.post.PostAdapter
import app.ui.providers.ViewProvider as LayoutProvider
import rx.stateOf
import rx.stateWithInitial
import sheet.SheetState
import sheetactions.dismissSheet
import app.database.migrations.DatabaseMigrations.obtainSheetView
import streams.StateStream
import streams.StateStreams
import app.tasks.SharedTaskHandler
import app.animation.toggleVisibility
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.attachments.LazyViewModelHolder
import app.attachments.RefreshViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class DiscussionSingleFragment : BaseFragment(R.layout.discussion_posts_list) {
    /**
     * Null until showBottomSheet builds a sheet; each later call replaces it, and onBackPressed
     * and onPause read it only through null checks.
     */
    var bottomSheet: DefaultSheetView? = null

    /**
     * Assigned in onViewCreated, so onDestroyView must only run after onViewCreated or this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewsHandler: RefreshViewModel

    /**
     * Synchronized lazy; the viewModel getter casts its value, so a value of another type fails
     * there with ClassCastException.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependency(this, 1))
    val binding: FragmentDiscussionSingleBinding by viewBinding(FragmentDiscussionSingleBinding::bind)

    /**
     * Starts with PostsResult(null), so a new subscriber gets a value at once instead of waiting
     * for the first emission.
     */
    private val retrySubject = BehaviorSubject.createDefault(PostsResult(null))
    // One-off taps: a view made again must not see the last one again (an editor or vote repeated).
    val reloadSubject = PublishSubject.create<Any>()
    val likeSubject = PublishSubject.create<Any>()
    val dislikeSubject = PublishSubject.create<Any>()

    /**
     * The adapter getter casts this value to PostAdapter on every read; the lazy itself builds it
     * only once.
     */
    private val adapterLazy = lazy(AdapterFactory(2))
    private val sheetProviderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentDependency(this, 0))

    val adapter: PostAdapter
        get() = adapterLazy.value as PostAdapter

    val viewModel: DiscussionViewModel
        get() = viewModelLazy.value as DiscussionViewModel

    /**
     * Closes one layer per press, in a fixed order: the sort overlay first, then a showing sheet,
     * and only then the default back handling.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.state.overlayShown) {
            toggleOverlay()
            return true
        }
        val view = bottomSheet
        if (view != null && view.isShowing) {
            bottomSheet?.dismissSheet()
            return true
        }
        super.onBackPressed()
        return true
    }

    /**
     * Mutates the query held in viewModel.state in place and returns that same object, so every
     * holder of it sees later changes; updateSort(false, false, sort) clears reload and append
     * while keeping the sort.
     */
    fun updateSort(
        reload: Boolean,
        append: Boolean,
        sort: DiscussionPostsSort,
    ): PostsQuery {
        val query = viewModel.state.query
        query.reload = reload
        query.append = append
        query.sort = sort
        return query
    }

    /**
     * The edit, remove and report listeners are built before inflation; the sheet root is inflated
     * with no parent, so it is attached only through obtainSheetView.
     */
    fun showBottomSheet(w: SheetState?) {
        val sheetHolder = sheetProviderLazy.value as LazyViewModelHolder
        val editAction = SheetAction(this, 2)
        val removeAction = SheetAction(this, 3)
        val reportAction = SheetAction(this, 4)
        val sheetView = layoutInflater.inflate(R.layout.comment_sheet, null, false)

        // the sheet layout is bound by hand; every listed view is required
        var missingId = R.id.sheetActions
        if (ViewBindings.findChildViewById<LinearLayout>(sheetView, R.id.sheetActions) != null) {
            missingId = R.id.buttonPrimary
            val reportButton = ViewBindings.findChildViewById<Button>(sheetView, R.id.buttonPrimary)
            if (reportButton != null) {
                missingId = R.id.buttonRemove
                val removeButton = ViewBindings.findChildViewById<Button>(sheetView, R.id.buttonRemove)
                if (removeButton != null) {
                    missingId = R.id.buttonEdit
                    val editButton = ViewBindings.findChildViewById<Button>(sheetView, R.id.buttonEdit)
                    if (editButton != null) {
                        missingId = R.id.sheetContent
                        if (ViewBindings.findChildViewById<FrameLayout>(sheetView, R.id.sheetContent) != null) {
                            // The layout root itself must be a LinearLayout, otherwise this cast
                            // throws ClassCastException even though every child was found.
                            val layout = sheetView as LinearLayout
                            editButton.setOnClickListener(editAction)
                            removeButton.setOnClickListener(removeAction)
                            reportButton.setOnClickListener(reportAction)
                            // The saved sheet state w is passed through so a sheet rebuilt in
                            // onResume can start from the state it had before the pause.
                            bottomSheet = obtainSheetView(
                                sheetHolder, LayoutProvider(1, layout), null, null,
                                ContextCompat.getColor(binding.rootLayout.context, android.R.color.transparent),
                                0.0f, null, 0.0f, null, null, w,
                                false, false, null, false, false, false, 0x2000, // the default slide-in animation
                            )
                            return
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(missingId))
    }

    /**
     * The flag in state is flipped before the panel changes, so the visible panel and
     * viewModel.state.overlayShown stay in step; onViewCreated calls the same helper with false
     * when restoring the flag.
     */
    fun toggleOverlay() {
        viewModel.state.overlayShown =
            !viewModel.state.overlayShown

        toggleVisibility(
            binding.sortPanel.container,
            binding.overlay,
            viewModel.state.overlayShown,
            true,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // RefreshViewModel was also given compositeDisposable, but its own disposable is cleared
        // here once the view is gone.
        viewsHandler.disposable.clear()
    }

    override fun onPause() {
        // Stores null when no sheet was ever built, so the next onResume does not reopen one.
        viewModel.state.sheetState = bottomSheet?.currentState
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reopens only a sheet that was open and is not showing now, then drops the saved state so
        // a later resume does not reopen it; the state is dropped even when the sheet was already
        // showing.
        if (viewModel.state.sheetState?.isOpen() == true) {
            if (bottomSheet?.isShowing != true) showBottomSheet(viewModel.state.sheetState)
            viewModel.state.sheetState = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden first, then the toggleVisibility call below applies the overlay flag kept in
        // viewModel.state.
        binding.sortPanel.container.visibility = View.GONE

        val emptyView = EmptyStateView.create(
            binding.rootLayout,
            R.drawable.ic_forum,
            getString(R.string.no_discussions),
            null,
            null,
            null,
        )
        val errorMessage = getString(R.string.error_retry)
        // Gets the empty view, the swipe-refresh view, the retry message and compositeDisposable,
        // which it reuses for its own streams.
        viewsHandler = RefreshViewModel(null, emptyView, binding.swipeRefresh, errorMessage, compositeDisposable)
        toggleVisibility(binding.sortPanel.container, binding.overlay, viewModel.state.overlayShown, false)

        // setup parent recycler view
        binding.postsList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DiscussionSingleFragment.adapter
        }

        val onError = Functions.ON_ERROR_MISSING
        val onComplete = Functions.EMPTY_ACTION
        // Functions.ON_ERROR_MISSING wraps an error in OnErrorNotImplementedException and sends it
        // to RxJavaPlugins.onError instead of handling it here.
        val eventsObserver = LambdaObserver(SharedTaskHandler(11, this), onError, onComplete, Functions.emptyConsumer())
        adapter.events.hide().subscribe(eventsObserver)
        compositeDisposable.add(eventsObserver)

        val postAdapter = adapter
        val unit = TimeUnit.MILLISECONDS
        val scheduler = postAdapter.schedulers.main()
        val scrollRequests = postAdapter.scrollRequests
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Only the last of a burst of scroll requests passes: three requests 5 ms apart reach the
        // observer once, 20 ms after the third, on the main scheduler.
        val debouncedScrolls =
            scrollRequests.debounce(20L, unit, scheduler).hide()
        val scrollObserver = LambdaObserver(SwitchingHandler(11, this), onError, onComplete, Functions.emptyConsumer())
        debouncedScrolls.subscribe(scrollObserver)
        compositeDisposable.add(scrollObserver)

        // Right button, overlay and left button each get a FragmentClickListener on this fragment,
        // told apart by the number passed in.
        binding.toolbar.rightButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.overlay.setOnClickListener(FragmentClickListener(this, 2))
        binding.toolbar.leftButton.setOnClickListener(FragmentClickListener(this, 0))

        // a single replayed start signal drives the discussion load
        val startSignal = Observable.just(Unit)
        val defaultStreams = StateStreams.DEFAULT
        // LATEST backpressure keeps only the newest item; replay(1).refCount() shares one
        // upstream, replays the Unit to later subscribers while connected, and starts afresh once
        // all have left.
        val startFlowable = startSignal.toFlowable(BackpressureStrategy.LATEST)
        val replayed = startFlowable.replay(1)
        val shared = replayed.refCount()
        val loads = shared.map(ConsumerFunction(24, FragmentCallback(this, 0)))
        val discussionStream = StateStream(loads.toObservable(), defaultStreams)

        // The sort-panel stream starts from the current state query, so a sort is present before
        // any order or sort click.
        val mergedStream = StateStreams.mergeAll(
            listOf(
                discussionStream,
                viewsHandler.refreshSource.mapValues(FragmentCallback(this, 7)),
                stateWithInitial(
                    Observable.merge(
                        binding.sortPanel.orderButton.clicks().map(DiscussionFunctions.orderClick),
                        binding.sortPanel.sortButton.clicks().map(DiscussionFunctions.sortClick),
                    ).map(FragmentMapper(11, this)),
                    updateSort(false, false, viewModel.state.query.sort),
                ),
            )
        ).doOnValue(FragmentCallback(this, 1))

        // Starts from ValueHolder(null), so the filter that follows sees a value even before the
        // first dislike tap.
        val dislikeStream = stateWithInitial(dislikeSubject, ValueHolder(null))
            .filterValues(StateMapper(12))
            .mapValues(StateMapper(13))
        val reloads = reloadSubject
        val reloadStream = stateOf(reloads)
        val likes = likeSubject
        val likeStream = stateOf(likes)
        val headerClickStream = stateOf(binding.headerButton.clicks())
        val loadMoreStream = stateOf(adapter.loadMoreClicks.hide())
        // likeSubject and reloadSubject are each subscribed twice: once alone in their own streams
        // and once merged into the item-action stream below.
        val subjectEvents = Observable.merge(likes, reloads).map(DiscussionFunctions.likeOrReload)
        val actionStream = stateWithInitial(
            Observable.merge(adapter.itemActions.hide().map(DiscussionFunctions.itemAction), subjectEvents),
            ValueHolder(null),
        )

        val discussionViewModel = viewModel
        val discussion = discussionViewModel.state.discussion
        // Uses "-" for the id when state holds no discussion yet.
        val screenName = "SCREEN: Single discussion (id ${discussion?.id ?: "-"})"
        discussionViewModel.logger.logInfo(screenName)
        val resultBus = discussionViewModel.resultBus
        // Post results and reply results each get their own view-model handler, keyed by the two
        // constants.
        resultBus.listen(DiscussionViewModel.POST_RESULT_KEY, ViewModelFunction(discussionViewModel, 0))
        resultBus.listen(DiscussionViewModel.REPLY_RESULT_KEY, ViewModelFunction(discussionViewModel, 1))

        val sort = DiscussionPostsSort.Recent
        // Recent with reload and append both false; it seeds the sort and refresh streams and is
        // captured by the reload mapping.
        val initialQuery = PostsQuery(false, false, sort)
        val mergedQueries = mergedStream.mapValues(ViewModelFunction(discussionViewModel, 4))
        val sortQueries = stateWithInitial(
            discussionViewModel.sortChanges.map(QueryMapper(11, initialQuery)),
            initialQuery,
        )
        val likeResults = likeStream.mapValues(ViewModelFunction(discussionViewModel, 5))
            .filterValues(StateMapper(19))
            .mapValues(StateMapper(20))
        val postsLoader = discussionViewModel.postsLoader
        // The posts loader runs on like results that passed the filter, and every loaded value
        // also goes to a view-model handler.
        val loadedPosts = stateOf(postsLoader.execute(likeResults))
            .doOnValue(ViewModelFunction(discussionViewModel, 7))
        val reloadQueries = loadedPosts.mapValues(CapturingFunction(discussionViewModel, 7, initialQuery))
        val refreshQueries = stateWithInitial(
            discussionViewModel.refreshes.map(QueryMapper(13, initialQuery)),
            initialQuery,
        )
        // Four query sources feed one stream, so any of them triggers a discussion load through
        // discussionLoader.execute.
        val queries = StateStreams.merge(mergedQueries, sortQueries, reloadQueries, refreshQueries)
            .doOnValue(ViewModelFunction(discussionViewModel, 8))
        val discussionLoader = discussionViewModel.discussionLoader
        // Starts with an empty list, so subscribers see an empty discussion before the first load
        // finishes.
        val loadedDiscussion = stateWithInitial(discussionLoader.execute(queries), emptyList())
        val dislikeResults = dislikeStream.flatMapValues(ViewModelFunction(discussionViewModel, 9))
        val reloadResults = reloadStream.mapValues(ViewModelFunction(discussionViewModel, 6))
            .filterValues(StateMapper(21))
            .mapValues(ViewModelFunction(discussionViewModel, 12))
            .doOnValue(ViewModelFunction(discussionViewModel, 13))
        val postsProgress = loadedPosts.mapValues(StateMapper(22))

        // set until the first merged value has been handled
        val firstEmission = Ref.BooleanRef()
        firstEmission.element = true
        // The Ref cell is captured by both the filter and the switchMap function, so a change made
        // by one is seen by the other on the next merged value.
        val resultStream = StateStreams.combineWith(
            StateStreams.just(PostsResult(null)),
            mergedStream.filterValues(FirstEmissionFilter(firstEmission, 1))
                .switchMapValues(CapturingFunction(firstEmission, 9, discussionViewModel)),
        )
        val sortSubject = discussionViewModel.sortSubject
        // Starts with Recent, the same sort as initialQuery.
        val sortSelections = stateWithInitial(
            sortSubject.hide(),
            sort,
        )
        val headerResults = StateStreams.combineWith(
            headerClickStream.mapValues(ViewModelFunction(discussionViewModel, 14))
                .filterValues(StateMapper(23))
                .mapValues(StateMapper(16)),
            loadMoreStream,
        ).mapValues(ViewModelFunction(discussionViewModel, 2))
        val actionResults = StateStreams.combineWith(
            actionStream,
            stateOf(discussionViewModel.replies.map(DiscussionFunctions.replyMapper)),
        ).filterValues(StateMapper(17))
            .doOnValue(ViewModelFunction(discussionViewModel, 3))
            .mapValues(StateMapper(18))
        // Progress from both loaders is joined by ProgressCombiner, and the errors of both loaders
        // are joined on the next line.
        val progress = StateStreams.combine(discussionLoader.progress, postsLoader.progress, ProgressCombiner(2))
        val errors = StateStreams.combineWith(discussionLoader.errors, postsLoader.errors)

        // Each addAndSubscribe call receives compositeDisposable, the previous subscription and
        // the next stream, so the subscriptions are made as a chain in a fixed order.
        val discussionSubscription = loadedDiscussion.doOnValue(FragmentCallback(this, 2))
            .subscribeWith(FragmentCallback(this, 3))
        val dislikeSubscription =
            io.realm.StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", discussionSubscription, dislikeResults.asObservable())
        val reloadSubscription =
            io.realm.StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", dislikeSubscription, reloadResults.asObservable())
        val progressSubscription =
            io.realm.StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", reloadSubscription, postsProgress.asObservable())
        compositeDisposable.add(progressSubscription)
        val resultSubscription = resultStream.subscribeWith(FragmentCallback(this, 4))
        compositeDisposable.add(resultSubscription)
        val sortSubscription = sortSelections.subscribeWith(FragmentCallback(this, 5))
        val headerSubscription =
            io.realm.StringOutlines.addAndSubscribe(compositeDisposable, "compositeDisposable", sortSubscription, headerResults.asObservable())
        compositeDisposable.add(headerSubscription)
        val actionSubscription = actionResults.subscribeWith(FragmentCallback(this, 6))
        compositeDisposable.add(actionSubscription)

        // Receives the merged state, the loaded discussion, the joined progress and the joined
        // errors to drive the refresh, empty and error views.
        viewsHandler.subscribe(
            mergedStream.mapValues(StateMapper(14)),
            loadedDiscussion.mapValues(StateMapper(15)),
            progress,
            errors,
        )
    }

    companion object
}
