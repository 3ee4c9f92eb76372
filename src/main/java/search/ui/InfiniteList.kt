package search.ui

import io.reactivex.rxjava3.subjects.PublishSubject
import results.ErrorResult

/**
 * The unified search's streams, built once the screen's view exists and handed to its tabs
 * (UnifiedSearchFragment.bindOrStore): results, retries and loading of the course-and-unit and
 * file searches, and the recent searches with their removals, clears and resets.
 */
class InfiniteList(
    val coursesAndUnits: ErrorResult<CourseAndUnitResults>,
    val coursesAndUnitsRetry: PublishSubject<Unit>,
    val coursesAndUnitsLoading: ErrorResult<Boolean>,
    val files: ErrorResult<List<Any>>,
    val filesRetry: PublishSubject<Unit>,
    val filesLoading: ErrorResult<Boolean>,
    val suggestions: ErrorResult<List<Any>>,
    val suggestionClicks: ErrorResult<*>,
    val suggestionClears: ErrorResult<*>,
    val suggestionDetects: ErrorResult<*>,
    val suggestionTextListener: ErrorResult<Boolean>
)
