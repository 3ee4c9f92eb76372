package search.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.base.BaseFragment
import timber.log.Timber

/** Records which result page the user opened. */
class PageTracker {
    fun track(fragment: Fragment) {
        Timber.i("SCREEN: %s", fragment.javaClass.simpleName)
    }
}

/**
 * A result page of the unified search: a pull-to-refresh list on the search results layout,
 * laid out top to bottom.
 */
abstract class SearchBaseFragment : BaseFragment(R.layout.fragment_search_results) {

    /** Records the page once its view is set up. */
    @JvmField
    var pageTracker: PageTracker? = PageTracker()

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().layoutManager = LinearLayoutManager(view.context)
    }
}
