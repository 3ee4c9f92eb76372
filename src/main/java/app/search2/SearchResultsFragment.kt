/*
 * Shows search results in a list and drives their refresh from a parent that implements
 * SearchFieldHandler. onViewCreated attaches the adapter and builds an empty view and an error
 * view, which it hands to a RefreshViewModel together with the swipe-refresh layout. When the
 * parent is a SearchFieldHandler, the adapter's data emissions go to setResultCount. Three sources
 * are merged into one RefreshParams stream that calls refresh on the parent: the initial query,
 * retries from the views, and query changes. That same stream is registered as a section. All
 * subscriptions go into compositeDisposable.
 */
package app.search2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachments.RefreshViewModel
import app.search.SearchResultsAdapter
import app.databinding.FragmentSearchResultsBinding
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh
import com.ixnolor.android.core.application.util.view.EmptyOrErrorView
import di.resolveViewModel
import io.reactivex.rxjava3.kotlin.addTo
import search.ui.BaseSearchFragment
import search.ui.RefreshParams
import app.search.SearchFieldHandler
import io.reactivex.rxjava3.core.Observable
import util.binding.viewBinding

class SearchResultsFragment : BaseSearchFragment() {

    private val binding: FragmentSearchResultsBinding by viewBinding(FragmentSearchResultsBinding::bind)
    /**
     * Built once with the fragment, so it is reattached to each new recycler view in
     * onViewCreated.
     */
    private val adapter = SearchResultsAdapter(this)
    /**
     * Set in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewsHandler: RefreshViewModel

    /**
     * The base class gets this layout's swipe-refresh layout and recycler view through these
     * overrides.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        getRecyclerView().adapter = adapter

        val noResultsView = EmptyOrErrorView.create(
            view = binding.root,
            drawableResId = 2131231265,
            titleText = getString(2131886650),
            style = EmptyOrErrorView.Style.SearchEmptyView
        )
        val errorView = EmptyOrErrorView.create(
            view = binding.root,
            drawableResId = 2131231239,
            titleText = getString(2131886369),
            style = EmptyOrErrorView.Style.SearchErrorView
        )

        // Shares the fragment's compositeDisposable, so its subscriptions end with the others.
        viewsHandler = RefreshViewModel(
            emptyView = noResultsView,
            errorView = errorView,
            swipeRefreshLayout = binding.swipeRefreshLayout,
            noResultsErrorMessage = getString(2131887101),
            compositeDisposable = compositeDisposable
        )

        (parentFragment as? SearchFieldHandler)?.let { searchFieldHandler ->
            adapter.data.hide().subscribe { searchFieldHandler.setResultCount(it) }.addTo(compositeDisposable)
        }

        (parentFragment as? SearchFieldHandler)?.let { searchFieldHandler ->
            viewModel = resolveViewModel(searchFieldHandler, null, UnifiedSearchViewModel::class, null)
            // Emits the query as it stands at subscription, so a first search runs without waiting
            // for a change.
            val initialRefresh = Observable.just(
                RefreshParams(
                    viewModel.searchQuery.value,
                    ServerRefresh.NONE
                )
            )
            // Retries from the empty/error views repeat the search for the current query
            val viewsCreated = viewsHandler.refreshRequests()
                .map { RefreshParams(viewModel.searchQuery.value, ServerRefresh.NONE) }

            // Every source yields ServerRefresh.NONE, and merge forwards items in arrival order.
            val refreshPublisher = Observable.merge(initialRefresh, viewsCreated, viewModel.searchQuery.changes.map { RefreshParams(it, ServerRefresh.NONE) })

            refreshPublisher
                .subscribe { searchFieldHandler.refresh(it) }
                .addTo(compositeDisposable)

            // The supplier returns the same cold stream, so each new subscriber gets its own
            // initial emission again.
            searchFieldHandler.registerSection("UNITS") { refreshPublisher }
        }

        // Tracking is skipped when screenTracker is null.
        screenTracker?.track(this)
    }

    /**
     * Assigned only when the parent is a SearchFieldHandler; otherwise it stays uninitialised.
     */
    private lateinit var viewModel: UnifiedSearchViewModel

}
