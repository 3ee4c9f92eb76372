/*
 * Loads the current course's shared files through the message repository, keeps them in a field
 * that the adapter reads, and opens a tapped file in the viewer. onViewCreated sets the adapter
 * first, then takes the course id from the parent details fragment; load runs once at creation and
 * again on every pull, with the request disposed through the fragment's composite disposable. The
 * adapter keeps no list of its own and reads files on every bind, so files must be replaced before
 * the adapter is notified.
 */
package app.coursedetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.Router
import app.dialog.AlertDialogState
import app.dialog.showAlert
import app.database.migrations.DatabaseMigrations
import app.databinding.FrameTextBinding
import app.messages.IntArgFunction
import app.messages.MessageRepository
import app.providers.ScreenProvider
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentCourseCompletionRulesBinding
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import navigation.NavigationRequest
import org.koin.android.ext.android.inject
import adapters.RowInflater

/**
 * The Stream tab of a course: the files shared in the course (coursefiles); a file
 * opens in the file viewer.
 */
class CourseStreamFragment : PullToRefreshFragment(R.layout.fragment_course_completion_rules) {

    private val repository by inject<MessageRepository>()
    private val router by inject<Router>()
    private val dialogState by inject<AlertDialogState>()
    /**
     * Replaced as a whole on each successful load; a failed load leaves the previous list in
     * place.
     */
    private var files: List<SharedFileJson> = emptyList()

    /**
     * The binding is bound again from the current view on each call, so this needs a live view;
     * requireView throws without one.
     */
    override fun getRecyclerView(): RecyclerView = FragmentCourseCompletionRulesBinding.bind(requireView()).recyclerView

    override fun getRefreshLayout(): SwipeRefreshLayout = FragmentCourseCompletionRulesBinding.bind(requireView()).swipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCourseCompletionRulesBinding.bind(view)
        val list = binding.recyclerView
        list.adapter = FilesAdapter()
        // The pager moves a page to another holder when it rebinds its pages; a layout the list asked for
        // just before can be lost on the way, so a list still waiting for one asks again once it is back.
        list.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { if (v.isLayoutRequested) v.post(v::requestLayout) }
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
        // With any other parent, the list stays empty and no refresh listener is set.
        val details = parentFragment as? CourseDetailsFragment ?: return
        binding.swipeRefreshLayout.setOnRefreshListener { load(details, binding) }
        load(details, binding)
    }

    private fun load(details: CourseDetailsFragment, binding: FragmentCourseCompletionRulesBinding) {
        // Shown before the request starts; doFinally hides it on success, on error or when the
        // request is disposed.
        binding.swipeRefreshLayout.isRefreshing = true
        repository.request(IntArgFunction(details.courseViewModel.state.courseId, 5))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.swipeRefreshLayout.isRefreshing = false }
            .subscribe({ response ->
                files = (response as CourseSharedFilesResponseJson).files ?: emptyList()
                // A response whose files are null has just left files empty; every row is rebound
                // because the whole list was replaced.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }, { dialogState.showAlert(getString(R.string.course_files_error)) })
            .addTo(compositeDisposable)
    }

    private fun open(file: SharedFileJson) {
        // If parseRequest turns this url and name into null, the tap does nothing.
        val request = DatabaseMigrations.parseRequest(file.url, file.name) ?: return
        router.navigate(NavigationRequest(NavigationScreens.Ids.UNIFIED_FILE_VIEWER, ScreenProvider(2, request)))
    }

    private inner class FilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = files.size

        /**
         * The holder keeps no view fields; each bind binds the row layout again from itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(RowInflater.inflate(parent, R.layout.item_placeholder, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val file = files[position]
            FrameTextBinding.bind(holder.itemView).text.text = file.name
            // The listener is set again on every bind, so a recycled holder opens the file it now
            // shows.
            holder.itemView.setOnClickListener { open(file) }
        }
    }
}
