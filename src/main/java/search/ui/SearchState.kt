package search.ui

import io.reactivex.rxjava3.core.Observable

/** The unified search as its result pages read it: the query now and the course-and-unit results. */
class SearchState(private val viewModel: UnifiedSearchViewModel) {

    val query: String
        get() = viewModel.query.value

    val result: Observable<CourseAndUnitResults>
        get() = viewModel.coursesAndUnitsSearch.result
}

/** The recent searches' changes: a search that runs stores its term. */
class SearchHistory(val changes: Observable<*>)
