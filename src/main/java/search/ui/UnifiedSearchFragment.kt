/*
 * Wires a search bar, a recent-searches list and a tabbed pager of result pages to the view
 * model's search actions through Rx streams built in onViewCreated. Edits of at least two
 * characters and terms picked from the recent list merge into one trigger that runs both the
 * courses-and-units search and the files search; their results feed the tab counts and an
 * InfiniteList bundle handed to result pages. Blocks that ask for that bundle before it exists are
 * queued by tag and run once it is built. Which views show is recomputed from the bar's text
 * length and showNoResults after each change.
 */
package search.ui

import app.base.BaseFragment
import app.util.common.AppHelpers
import results.toResult as toDriver
import results.toResult as toDriverOrDefault
import app.util.BaseUtils.Companion.attachTabLayoutToPager
import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixnolor.android.application.R
import app.databinding.FragmentUnifiedSearchBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode
import observable.SourceObservable
import pager.SearchPagerAdapter
import results.ObservableCombiner
import app.dialog.AlertDialogState
import app.navigation.AccessStatusFormatter
import app.settings.AppSettings
import course.CourseItem
import org.koin.android.ext.android.inject
import search.items.CourseSearchItem
import search.items.UnitSearchItem
import searchevents.EntryClicked
import searchevents.UnitResultClicked

class UnifiedSearchFragment : BaseFragment(R.layout.fragment_unified_search) {

	val binding by viewBinding(FragmentUnifiedSearchBinding::bind)
	private val resultsAdapter = RecentSearchesAdapter(this)
	/**
	 * Emits once per resetSearchInput call and starts the clearSearch flow in onViewCreated.
	 */
	private val clearSignal = PublishSubject.create<Unit>()
	/**
	 * Terms picked from the recent list are pushed here and reach both searches through
	 * queryChanges, which is merged into searchTrigger.
	 */
	private val queryRelay = PublishSubject.create<String>()
	private val queryChanges = queryRelay.asObservable().toDriver()
	/**
	 * Null until onViewCreated builds the streams; bindOrStore decides from it whether to run or
	 * queue a block.
	 */
	private var infiniteList: InfiniteList? = null
	/**
	 * Keyed by tag, so storing a second block under one tag replaces the first; a LinkedHashMap
	 * keeps blocks in the order their tags were first stored.
	 */
	private val pendingCallbacks = LinkedHashMap<String, (InfiniteList) -> Unit>()
	/**
	 * Set on each recentSearches emission to whether that list is empty.
	 */
	private var showNoResults = false

	// Runs the block at once when the search streams exist, otherwise keeps it until they are built
	fun bindOrStore(tag: String, block: (InfiniteList) -> Unit) {
		val list = infiniteList
		if (list != null) {
			block(list)
			// Drops any block queued earlier under the same tag so it is not run again later.
			pendingCallbacks.remove(tag)
		} else {
			pendingCallbacks[tag] = block
		}
	}

	/**
	 * Built on first use from the activity's application, so first use needs the fragment
	 * attached.
	 */
	val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		UnifiedSearchViewModel(requireActivity().application)
	}

	/**
	 * The list order fixes tab indexes: updateTabCounts writes counts to 1 (courses), 2 (units)
	 * and 3 (files), and tab 0 gets none.
	 */
	private val tabs by lazy {
		listOf(
			Tab(title = getString(R.string.search_tab_all)) { filter ->
				AllSearchFragment(filter)
			},
			Tab(title = getString(R.string.search_tab_courses)) { filter ->
				CoursesSearchFragment(filter)
			},
			Tab(title = getString(R.string.search_tab_units)) { filter ->
				UnitsSearchFragment(filter)
			},
			Tab(title = getString(R.string.search_tab_files)) { filter ->
				FilesSearchFragment(filter)
			}
		)
	}

	fun setLoadingState(loading: Boolean) {
		// The spinner shows only while loading with text in the bar; an empty bar hides it even
		// while recent searches load.
		binding.searchBar.setLoading(
			loading &&
				(binding.searchBar.getText()?.length ?: 0) > 0
		)
	}

	/**
	 * For example "a" (length 1) hides the results and shows the recent list, with the empty view
	 * only if showNoResults; "ab" shows the results and hides both.
	 */
	fun updateVisibility() {
		val queryLength = binding.searchBar.getText()?.length ?: 0
		val hasText = queryLength >= 2

		// Results are shown once the query has at least two characters
		binding.searchResultsGroup.visibility = if (hasText) View.VISIBLE else View.GONE

		if (hasText) {
			binding.recentSearchesList.visibility = View.GONE
			binding.noResultsView.visibility = View.GONE
		} else {
			binding.recentSearchesList.visibility = View.VISIBLE
			binding.noResultsView.visibility = if (showNoResults) View.VISIBLE else View.GONE
		}
	}

	override fun onResume() {
		super.onResume()
		// Puts the view model's stored query back in the bar, then recomputes visibility from that
		// text.
		binding.searchBar.setText(viewModel.query.value)
		updateVisibility()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.recentSearchesList.run {
			layoutManager = LinearLayoutManager(context)
			adapter = resultsAdapter
			bindVisibility(this, null)
		}
		val tabLayout = binding.tabLayout
		// Runs before the first draw, when widths are measured: a tab strip wider than the layout
		// makes the tabs scroll, otherwise they share fixed widths; isAdded skips this once the
		// fragment is detached.
		tabLayout.doOnPreDraw {
			if (isAdded) {
				tabLayout.tabMode =
					if (tabLayout.getChildAt(0).width > tabLayout.width) TabLayout.MODE_SCROLLABLE
					else TabLayout.MODE_FIXED
			}
		}
		bindVisibility(binding.searchBar, null)
		bindVisibility(binding.noResultsView, null)
		bindVisibility(binding.noResultsView, binding.noResultsView.parent as? View)

		val pagerAdapter = SearchPagerAdapter(this, tabs)
		attachTabLayoutToPager(
			binding.viewPager,
			pagerAdapter,
			binding.tabLayout,
			R.style.TabLayoutTextStyle
		)

		compositeDisposable.add(
			resultsAdapter.itemClicks.asObservable().toDriver()
				// The term goes in the bar too, where the results' visibility reads it.
				.subscribe { binding.searchBar.setText(it); updateVisibility(); queryRelay.accept(it) }
		)

		binding.searchBar.getEditText().imeOptions = EditorInfo.IME_ACTION_SEARCH
		val editText = binding.searchBar.getEditText()
		// The keyboard's search key only clears focus here; this subscription starts no search.
		compositeDisposable.add(
			SourceObservable(editText, 0) { actionId: Int -> actionId == EditorInfo.IME_ACTION_SEARCH }
				.toDriver()
				.subscribe { binding.searchBar.getEditText().clearFocus() }
		)

		// The trigger's own payload is dropped and the bar's current text read instead; "a" still
		// updates visibility but is filtered out before any search.
		val refreshTrigger = binding.searchBar.getRefreshTrigger()
			.map { binding.searchBar.getText().orEmpty() }
			// Every edit shows the results or, under two characters, the recent searches.
			.doOnNext { updateVisibility() }
			.filter { query -> query.length >= 2 }

		// Both search kinds bind to this one trigger, so each accepted edit or picked term runs
		// both.
		val searchTrigger = ObservableCombiner.merge(
			refreshTrigger,
			queryChanges
		)

		val clearSearchTrigger = clearSignal.toDriver()

		val recentSearchTrigger = resultsAdapter.removeClicks.asObservable().toDriver()

		val recentSearchClear = AppHelpers.clicks(binding.clearRecentSearchesButton).toDriver()

		// If the view model holds earlier results they are emitted first, so a recreated view
		// shows them before the next search answers.
		val coursesResult = viewModel.coursesAndUnitsSearch.bindTrigger(searchTrigger)
			.toDriverOrDefault(CourseAndUnitResults(emptyList(), emptyList()))
			.run { viewModel.lastCoursesAndUnits?.let { startWith(it) } ?: this }

		val filesResult = viewModel.filesSearch.bindTrigger(searchTrigger)
			.toDriverOrDefault(emptyList())
			.run { viewModel.lastFiles?.let { startWith(it) } ?: this }

		val recentRemove = viewModel.removeRecentSearch
			.bindTrigger(recentSearchTrigger)
			.toDriver()

		val recentClear = viewModel.clearRecentSearches
			.bindTrigger(recentSearchClear)
			.toDriver()

		val recentSearchSave = viewModel.searchHistory.changes

		val historyTrigger = SourceObservable(recentSearchSave).toDriver()

		// The just(Unit) entry loads recent searches once on subscription; afterwards they reload
		// after each search, history change, removal or clear.
		val saveTrigger = ObservableCombiner.mergeAll(listOf(
			ObservableCombiner.just(Unit),
			searchTrigger.map { },
			historyTrigger,
			recentRemove.map { },
			recentClear.map { }
		))

		val recentSearches = viewModel.recentSearches.bindTrigger(saveTrigger)
			.toDriverOrDefault(emptyList())

		val loading = ObservableCombiner.combineLatest(
			viewModel.recentSearches.loading,
			viewModel.coursesAndUnitsSearch.loading,
			viewModel.filesSearch.loading
		) { recentLoading: Boolean, coursesLoading: Boolean, filesLoading: Boolean ->
			recentLoading || coursesLoading || filesLoading
		}

		// flatMapLatest drops the previous clearSearch stream when a new clear signal comes, and
		// results are reset after each item it emits.
		val clearedSearch = clearSearchTrigger
			.flatMapLatest { viewModel.clearSearch() }
			.doOnNext { viewModel.resetResults() }

		val searchLists = InfiniteList(
			coursesAndUnits = coursesResult,
			coursesAndUnitsRetry = viewModel.coursesAndUnitsSearch.retry,
			coursesAndUnitsLoading = viewModel.coursesAndUnitsSearch.loading,
			files = filesResult,
			filesRetry = viewModel.filesSearch.retry,
			filesLoading = viewModel.filesSearch.loading,
			suggestions = recentSearches,
			suggestionClicks = recentRemove,
			suggestionClears = recentClear,
			suggestionDetects = clearedSearch,
			suggestionTextListener = loading
		)
		// Set before the queued blocks run, so bindOrStore calls from here on run at once.
		infiniteList = searchLists
		compositeDisposable.add(recentClear.drive())
		compositeDisposable.add(recentRemove.drive())

		compositeDisposable.add(
			ObservableCombiner.combineLatest(
				coursesResult.map { list -> list.courses.size }.startWith(0),
				coursesResult.map { list -> list.units.size }.startWith(0),
				filesResult.map { list -> list.size }.startWith(0),
				::updateTabCounts
			).drive()
		)

		compositeDisposable.add(
			recentSearches.subscribe { searches ->
				resultsAdapter.submitList(searches)
				showNoResults = searches.isEmpty()
				updateVisibility()
			}
		)

		compositeDisposable.add(
			loading.subscribe { isLoading ->
				setLoadingState(isLoading)
			}
		)

		compositeDisposable.add(
			clearedSearch.subscribe {
				updateVisibility()
			}
		)

		// Runs each block queued by bindOrStore, in queue order, with the new lists, then empties
		// the queue.
		val iterator = pendingCallbacks.entries.iterator()
		while (iterator.hasNext()) {
			val (_, block) = iterator.next()
			block(searchLists)
		}
		pendingCallbacks.clear()
	}

	private fun updateTabCounts(
		coursesCount: Int,
		unitsCount: Int,
		filesCount: Int
	) {

		coursesCount.updateTabCount(number = 1)
		unitsCount.updateTabCount(number = 2)
		filesCount.updateTabCount(number = 3)
	}

	private fun Any.updateTabCount(
		number: Int
	) {
		// An index with no tab leaves the titles unchanged.
		val tabAt = binding.tabLayout.getTabAt(number) ?: return
		// Cutting at "(" removes an earlier count so counts don't stack: "Courses(3)" with 5
		// becomes "Courses" then "Courses(5)"; a title holding "(" of its own is cut there too.
		val tabText = (if (tabAt.text != null) tabAt.text.toString() else "").substringBefore("(")
		tabAt.text = "$tabText($this)"
	}

	/** The query relay the result pages' refresh requests go to. */
	@JvmField
	val refreshRelay: PublishSubject<RefreshParams> = PublishSubject.create()

	@JvmField
	val recentSearchesAdapter = resultsAdapter

	@JvmField
	var hasRecentSearches = false

	@JvmField
	val suggestionsLazy: Lazy<AccessStatusFormatter> = inject()

	@JvmField
	val filtersLazy: Lazy<AlertDialogState> = inject()

	@JvmField
	val recentsLazy: Lazy<AppSettings> = inject()

	/** A result page asks for a search. */
	fun onSearchParams(params: Any) {
		// Throws ClassCastException if params is not a RefreshParams.
		refreshRelay.onNext(params as RefreshParams)
	}

	/** A result page's entry was tapped: opens what it shows. */
	fun onResultClicked(result: Any) {
		// Click events are wrapped as search items; any other value is passed on as it is.
		val item = when (result) {
			is EntryClicked -> CourseSearchItem(result.entry)
			is UnitResultClicked -> UnitSearchItem(result.result)
			is CourseItem -> CourseSearchItem(result)
			else -> result
		}
		UnifiedSearchAction(viewModel, 5).invoke(item)
	}

	/** Empties the search bar and the search. */
	fun resetSearchInput() {
		// Empties the bar first; the signal then runs clearSearch and resetResults, and the
		// clearedSearch subscription recomputes visibility.
		binding.searchBar.setText("")
		clearSignal.onNext(Unit)
	}
}
