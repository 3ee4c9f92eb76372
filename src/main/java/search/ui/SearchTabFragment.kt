package search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import course.CourseItem
import files.SearchResultItem
import io.reactivex.rxjava3.core.Observable
import search.items.CourseSearchItem
import search.items.FileSearchItem
import search.items.SearchItem
import search.items.UnitSearchItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A page of the unified search: the results its [filter] selects (courses, units, files, or all of
 * them), taken from the parent screen's streams once they exist.
 */
open class SearchTabFragment(private val filter: SearchFilter) : Fragment() {

    private val disposables = CompositeDisposable()
    private val adapter = ResultsAdapter { item -> (parentFragment as? UnifiedSearchFragment)?.onResultClicked(item) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).adapter = adapter
        val parent = parentFragment as? UnifiedSearchFragment
        parent?.bindOrStore(filter.name) { lists ->
            // A page made after a search starts with the results already loaded (files with none yet, so All shows the rest).
            val loaded = lists.coursesAndUnits.source.startWithIterable(listOfNotNull(parent.viewModel.lastCoursesAndUnits))
            val courses = loaded.map { it.courses.orEmpty() }
            val units = loaded.map { it.units.orEmpty() }
            val files = lists.files.source.startWithItem(parent.viewModel.lastFiles ?: emptyList<Any>()).map { it as List<*> }
            val shown: Observable<List<Any?>> = when (filter) {
                SearchFilter.COURSES -> courses.map { it.toList() }
                SearchFilter.UNITS -> units.map { it.toList() }
                SearchFilter.FILES -> files.map { it.toList() }
                SearchFilter.ALL -> Observable.combineLatest(courses, units, files) { c, u, f -> c + u + f }
            }
            disposables.add(shown.subscribe { adapter.submit(it) })
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** The page's rows: each result's name; a tap opens the result (a course, a unit or a file). */
    private class ResultsAdapter(private val open: (SearchItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<Any?> = emptyList()

        fun submit(list: List<Any?>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = when (val result = items[position]) {
                is CourseItem -> CourseSearchItem(result)
                is UnitSearchResult -> UnitSearchItem(result)
                else -> FileSearchItem(result as SearchResultItem)
            }
            (holder.itemView as TextView).text = when (item) {
                is CourseSearchItem -> item.course.name
                is UnitSearchItem -> item.result.unit.name
                is FileSearchItem -> item.file.name
                else -> ""
            }
            holder.itemView.setOnClickListener { open(item) }
        }
    }
}

// Each page's filter is also its default, so a page restored with its activity (a theme change) is made again.
class AllSearchFragment(filter: SearchFilter = SearchFilter.ALL) : SearchTabFragment(filter)

class CoursesSearchFragment(filter: SearchFilter = SearchFilter.COURSES) : SearchTabFragment(filter)

class UnitsSearchFragment(filter: SearchFilter = SearchFilter.UNITS) : SearchTabFragment(filter)

class FilesSearchFragment(filter: SearchFilter = SearchFilter.FILES) : SearchTabFragment(filter)
