/*
 * Shows unified search results in a recycler view with swipe-to-refresh, as a child of
 * UnifiedSearchFragment. When the view is created, it builds empty and error views, forwards
 * adapter clicks to the parent and gets the view model through the parent. It then merges the
 * current query with swipe refreshes into one search stream, sends its params to the parent and
 * registers the stream with the parent under "COURSES". All subscriptions go into
 * compositeDisposable, and nothing is wired when the parent is not a UnifiedSearchFragment.
 */
package app.search

import android.os.Bundle
import android.view.View
import app.R
import app.attachments.RefreshViewModel
import app.databinding.FragmentSearchResultsBinding
import app.ui.helpers.EmptyOrErrorView
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh
import app.ui.helpers.EmptyOrErrorView.Style
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import results.ObservableCombiner
import results.toResult
import search.ui.RefreshParams
import search.ui.SearchBaseFragment
import search.ui.UnifiedSearchFragment
import search.ui.UnifiedSearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import viewmodel.ViewModelResolver as ViewModelHelper

class SearchResultsFragment : SearchBaseFragment() {

    // initialized on onViewCreated()
    lateinit var viewModel: UnifiedSearchViewModel
    /**
     * Set only in onViewCreated, before refreshSource reads getRefreshSource(); reading either
     * lateinit field earlier throws.
     */
    lateinit var viewsHandler: RefreshViewModel

    private val binding by viewBinding(FragmentSearchResultsBinding::bind)

    /**
     * Built once per fragment instance and attached to each new recycler view in onViewCreated.
     */
    @JvmField val adapter = SearchResultsAdapter(this)

    override fun getRecyclerView() = binding.recyclerView

    override fun getSwipeRefreshLayout() = binding.swipeRefreshLayout

    override fun onStart() {
        super.onStart()
        // With no view yet, the parent gets a provider under "COURSES" that returns null, so this
        // fragment offers no search source.
        if (view == null) (parentFragment as? UnifiedSearchFragment)?.bindOrStore("COURSES", { null })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRecyclerView().adapter = adapter

        viewsHandler = RefreshViewModel(
                EmptyOrErrorView.createSearchEmptyOrErrorView(
                    binding.root,
                    R.drawable.ic_state_empty,
                    getString(R.string.search_empty_view_msg),
                    Style.SearchEmptyView,
            ),
            EmptyOrErrorView.createSearchEmptyOrErrorView(
                binding.root,
                R.drawable.ic_state_error,
                getString(R.string.search_error_view_msg),
                Style.SearchErrorView,
            ),
            binding.swipeRefreshLayout,
            getString(R.string.search_empty_view_default_question),
            compositeDisposable
        )

        (parentFragment as? UnifiedSearchFragment)
             ?.let { parent ->
                 adapter.subscriptions.results().subscribe(
                     { result -> parent.onResultClicked(result) },
                     Functions.ERROR_CONSUMER,
                     Functions.EMPTY_ACTION
                 ).let { disposable ->
                     compositeDisposable.add(disposable)
                 }
             }

        (parentFragment as? UnifiedSearchFragment)?.let { parent ->
            viewModel = ViewModelHelper.getViewModel(parent, null, UnifiedSearchViewModel::class, null)

            // Seeds the combined stream with the current query and ServerRefresh.NONE, so the
            // first search runs without asking for a server refresh.
            val queryRefreshSource = ObservableCombiner.wrap(
                RefreshParams(
                    viewModel.searchState.query,
                    ServerRefresh.NONE
                )
            )

            // Reads the query when each refresh fires, not when this line runs, and pairs it with
            // COURSES_AND_UNITS.
            val refreshSource = viewsHandler.getRefreshSource()
                .map { RefreshParams(viewModel.searchState.query, ServerRefresh.COURSES_AND_UNITS) }

            // Every new result fills the adapter's rows; results ask for no search of their own.
            viewModel.searchState.result.toResult().subscribe { ViewModelHandler(this, 2).invoke(it) }.let(compositeDisposable::add)
            val errorQuerySource = Observable.empty<RefreshParams>()

            // combine query and refresh sources (the result source is empty)
            val searchSource = ObservableCombiner.combine(
                queryRefreshSource,
                refreshSource,
                errorQuerySource,
                8
            )
            // Each combined params value goes to the parent, which runs the search.
            searchSource.subscribe { params ->
                parent.onSearchParams(params)
            }.let { disposable ->
                compositeDisposable.add(disposable)
            }

            // isAdded is checked each time the parent calls the provider, so a removed fragment
            // returns null instead of its old stream.
            parent.bindOrStore("COURSES", { if (isAdded) searchSource else null })
        }

        // A null pageTracker skips tracking.
        pageTracker?.track(this)
    }

}
