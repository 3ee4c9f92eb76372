/*
 * Shows a screen of profile and statistics data that loads once when the view is created and again
 * on each refresh request from the refresh view model. A remote fetch and a cached session request
 * feed ResultHolder.load through switchMap, so a newer refresh replaces a load that is still
 * running. The resulting stream drives the pending flag, the refresh and retry buttons, the
 * loading overlay and the rendering of each result. All subscriptions go into compositeDisposable,
 * and the refresh view model must exist before the streams that read its refresh source are built.
 */
package app.admin

import results.ResultHolder
import rx.bindTo
import rx.consume
import rx.fromObservable
import subjects.SessionCache
import app.attachments.DefaultRefreshParams
import app.attachments.RefreshViewModel
import app.databinding.AdminViewBinding
import results.ObservableCombiner
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.helpers.EmptyOrErrorView
import com.ixnolor.android.application.R
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode
import app.di.ModuleLambda
import kotlin.reflect.KProperty
import io.reactivex.rxjava3.core.Observable
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AdminViewFragment : StatusBarFragment(R.layout.fragment_admin_view) {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var viewsHandler: RefreshViewModel

    /**
     * Follows the view model's loading flag as read at view creation: true after each result when
     * that flag was set, false otherwise.
     */
    @JvmField
    var pendingState = false
    /**
     * Resolved through Koin on the first read of value; SYNCHRONIZED makes concurrent first reads
     * share one instance.
     */
    private val viewModelLazy: Lazy<DomainStatisticsViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getViewModel<DomainStatisticsViewModel>()
        }

    @Suppress("MemberVisibilityCanBePrivate")
    val binding: AdminViewBinding by viewBinding(AdminViewBinding::bind)


    fun updateLoadingVisibility(loading: Boolean, animate: Boolean) {
        // With animate false the duration is 0, so the fade and its start and end actions finish
        // without a visible transition.
        val duration = if (animate)
            resources.getInteger(R.integer.medium_anim_dur).toLong()
        else
            0L
        // The overlay is made visible as the fade-in starts and set to GONE only when the fade-out
        // ends, so the fade shows in both directions.
        binding.loadingView.animate()
            .setDuration(duration)
            .alpha(if (loading) 1f else 0f)
            .withStartAction {
                if (loading) binding.loadingView.visibility = View.VISIBLE
            }
            .withEndAction {
                if (!loading) binding.loadingView.visibility = View.GONE
            }

        // While loading, the content is pushed down by the toolbar height; 0 restores it.
        val translationY =
            if (loading) resources.getDimension(R.dimen.toolbar_height) else 0f

        binding.contentView.animate()
            .translationY(translationY)
            .setDuration(0L)
        val contentView = binding.contentView
        // The cast requires margin layout params on the content view. Its bottom margin is set to
        // the same amount as the shift and goes back to 0 when loading ends.
        val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = translationY.toInt()
        contentView.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpThemedBackButton(binding.toolbar, null)

        // Starts with the overlay hidden at once, so the first change animates from a known state.
        updateLoadingVisibility(loading = false, animate = false)
        binding.fabInfoBox.visibility = View.GONE

        val emptyView = EmptyOrErrorView.create(
            binding.root,
            R.drawable.ic_poll_empty_state,
            getString(R.string.empty_poll)
        )

        val errorView = EmptyOrErrorView.create(
            binding.root,
            R.drawable.ic_error_data_loading,
            getString(R.string.data_loading_error)
        )

        viewsHandler = RefreshViewModel(
            emptyView,
            errorView,
            binding.contentView,
            getString(R.string.refresh_all),
            compositeDisposable
        )

        val viewModel = viewModelLazy.value
        // Reading and then clearing the flag makes a pending load count only for this view
        // creation; a later onViewCreated sees false unless the flag is set again.
        val pendingRefresh = viewModel.loading
        viewModel.loading = false

        // The single Unit starts the first load right away; later loads come from the refresh view
        // model.
        val initialLoad = ObservableCombiner.just(Unit)
        val refreshSource = ObservableCombiner.merge(viewsHandler.refreshSource, initialLoad)

        val refreshClicks = binding.refreshView.consume().fromObservable()
        val retryClicks = binding.toolbar.leftButton.consume().fromObservable()

        val emptyState = SessionCache()
        val results = ResultHolder()
        val repository = viewModel.dataSource
        // Fetches fresh content and maps it to ProfileAndStats; the casts throw ClassCastException
        // if another type arrives.
        val remoteItems: Observable<ProfileAndStats> = (repository.fetchContent(true) as Observable<Any>).map { ProfileStatsMapper.PROFILE_MAPPER.apply(it) as ProfileAndStats }
        // Each response is a Pair whose second item is an ApiResult. An error inside it is thrown,
        // so the stream fails. Otherwise its value, which must be non-null, is mapped, and the
        // stream is bound to emptyState.
        val cachedItems: Observable<ProfileAndStats> = (repository.userSession.networkManager.request(ModuleLambda(9)) as Observable<Any>)
            .map { ((it as Pair<*, *>).second as api.ApiResult).apply { error?.let { e -> throw e } }.value!! }
            .map { ProfileStatsMapper.STATS_MAPPER.apply(it) as ProfileAndStats }
            .bindTo(emptyState)

        // switchMap drops the load in progress when a new refresh arrives, so only the newest
        // load's results reach data.
        val data = refreshSource.switchMap { results.load(remoteItems, cachedItems) }
        // withLatestFrom ignores refresh clicks until data has emitted once, then hands the latest
        // result to onRefreshClicked.
        val refreshed = refreshClicks
            .withLatestFrom(data) { _, result -> result }
            .doOnNext(viewModel::onRefreshClicked)
            .map { Unit }
        val retried = retryClicks.map(viewModel::onRetryClicked)
        val emptyStates = emptyState.fromObservable()
        val resultStates = results.observe()

        // Together with the subscription two steps below, this sets pendingState to pendingRefresh
        // whenever data emits.
        val disposable1 = data.subscribe { if (pendingRefresh) pendingState = true }
        compositeDisposable.add(disposable1)
        val disposable2 = refreshed.subscribe()
        compositeDisposable.add(disposable2)
        val disposable3 = data.doOnNext { if (!pendingRefresh) pendingState = false }.subscribe()
        compositeDisposable.add(disposable3)

        // Only the first result that passes the filter is forwarded, after which the stream
        // completes.
        val firstSuccess = data
            .filter { ModuleLambda(27).invoke(it) as Boolean }
            .map { ModuleLambda(28).invoke(it) as Int }
            .take(1)

        // Set before subscribe, so loading changes reported from the start animate the overlay.
        viewsHandler.onLoadingChanged = { loading -> updateLoadingVisibility(loading, true) }
        viewsHandler.subscribe(
            ObservableCombiner.just(DefaultRefreshParams(true, true)),
            firstSuccess,
            emptyStates,
            resultStates
        )

        // The Boolean that onRetryClicked returns becomes the refreshing state of the content
        // view.
        val disposable4 = retried.subscribe { binding.contentView.isRefreshing = it }
        compositeDisposable.add(disposable4)

        // Each profile or statistics result fills its half of the screen; the users button shows for
        // a profile that may see the users.
        compositeDisposable.add(data.subscribe {
            ProfileStatsBranch(this, true, 0).invoke(it)
            if (it.profile != null) binding.root.post(StatusBarRunnable(this, viewModel.canViewUsers(it)))
        })
    }

    companion object {
        /** The delegated properties the helpers name (the binding). */
        @JvmField
        val bindingProperties = arrayOf<KProperty<*>>(AdminViewFragment::binding)
    }
}
