/*
 * Shows one message folder as a pull-to-refresh list, with the folder and its controller supplied
 * by subclasses. In onViewCreated three input streams are built: refresh parameters (the initial
 * state merged with pull-to-refresh), reload parameters, and the items the adapter publishes.
 * These are passed to the controller's bind, and the adapter and RefreshViewModel are subscribed
 * to the streams it returns. Every subscription goes into compositeDisposable. The adapter is a
 * field that outlives the view: onDestroyView detaches it and onResume attaches it to the new
 * RecyclerView.
 */
package messages

import app.attachments.ToggleOption
import app.messages.MessageAdapter
import app.messages.MessageItem
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageFolderBinding
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import io.reactivex.rxjava3.subjects.PublishSubject
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.coursedetails.PullToRefreshFragment
import results.ErrorResult
import results.ObservableCombiner
import results.toResult
import app.attachments.RefreshViewModel
import app.ui.helpers.EmptyOrErrorView

abstract class BaseMessageFolderFragment() : PullToRefreshFragment(R.layout.fragment_message_folder) {

  val binding by viewBinding(FragmentMessageFolderBinding::bind)
  final override fun getRecyclerView(): RecyclerView
    = binding.recyclerView
  final override fun getRefreshLayout(): SwipeRefreshLayout
    = binding.swipeRefreshLayout

  private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getMessagesController() }
  /**
   * Called directly in onViewCreated, so every view creation binds its streams through whatever
   * instance the subclass returns.
   */
  protected abstract fun getMessagesController(): InfiniteAdapter

  /**
   * Created once per fragment instance, so the same adapter, and its relay, serves every view the
   * fragment creates.
   */
  val adapter: MessageAdapter = MessageAdapter(this)

  // The view model shared with the parent tabs fragment, if there is one
  val folderViewModel: MessageConstants?
    get() = parentFragment?.getViewModel<MessageConstants>()

  private lateinit var viewsHandler: RefreshViewModel

  private val reloadSubject = PublishSubject.create<Unit>()

  protected abstract fun getFolder(): MessageFolder


  /**
   * The default emits a single parameter set without progress or load-more. Subclasses can merge
   * further emissions into it, as SentFragment does.
   */
  protected open fun getInitialState(): ErrorResult<FolderParams> {
    return ErrorResult(Observable.just(newFolderParams(showProgress = false, loadMore = false)))
  }

  /**
   * With the defaults this gives the fragment's own folder and no message id.
   */
  protected fun newFolderParams(showProgress: Boolean = false, loadMore: Boolean = false, folder: MessageFolder = getFolder(), messageId: Int? = null): FolderParams {
    return FolderParams(showProgress, loadMore, folder, messageId)
  }

  final override fun onDestroyView() {
    super.onDestroyView()

    // The view is gone but the adapter field is kept, so the old RecyclerView is detached from it
    // here.
    binding.recyclerView.adapter = null
  }

  override fun onResume() {
    super.onResume()

    // Reattach the adapter that onDestroyView() removed
    if (binding.recyclerView.adapter !== adapter) {
      binding.recyclerView.adapter = adapter
    }
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@BaseMessageFolderFragment.adapter

    }

    val emptyView = EmptyOrErrorView.create(binding.containerMessagesFolder, R.drawable.ic_empty_messages, getString(R.string.messages_empty))
    val errorView = EmptyOrErrorView.create(binding.containerMessagesFolder, R.drawable.ic_message_error_24px, getString(R.string.error_loading_messages))
    // compositeDisposable is passed in so the handler's own subscriptions are tied to the same
    // disposable set as the ones below.
    viewsHandler = RefreshViewModel(emptyView, errorView, binding.swipeRefreshLayout, getString(R.string.active_groups_refresh_content_description), compositeDisposable)

    val initialState = getInitialState()

    // Create a stream for everything relevant to refresh events
    val refreshEvents = ObservableCombiner.merge(
      initialState,
      viewsHandler.getRefreshSource().map { newFolderParams(showProgress = true, loadMore = false) }
    ).doOnNext { recyclerView.scrollToPosition(0) }

    // Every item the adapter's relay emits is cast to MessageItem, so any other type would fail
    // the stream with a ClassCastException.
    val selectedMessageId = adapter.relay.hide().map { it as MessageItem }.toResult()

    // Reload requests are only passed on while the fragment is resumed
    val reloadEvents = reloadSubject
      .map { isResumed }
      .filter { it }
      .map { newFolderParams(showProgress = false, loadMore = false) }
      .toResult()

    // The returned streams (items, openedMessages, reloads, pages, loading, errors) are all
    // consumed below, so none of them is left unsubscribed.
    val dataStateStreams = getMessagesController().bind(refreshEvents, reloadEvents, selectedMessageId)

    // Each emitted list replaces the list the adapter shows.
    dataStateStreams.items
      .subscribe { adapter.submitList(it) }
      .addTo(compositeDisposable)
    // Subscribed with no handler only so that the stream's work runs, since an Rx stream does
    // nothing until something subscribes.
    dataStateStreams.openedMessages
      .subscribe()
      .addTo(compositeDisposable)

    // Each reload rebinds every visible row instead of diffing.
    dataStateStreams.reloads
      .subscribe { adapter.notifyDataSetChanged() }
      .addTo(compositeDisposable)

    // The spinner follows the refresh source while a load runs: the initial load asks for none and
    // pull-to-refresh for one. An empty folder shows the empty view, a failed load the error view.
    viewsHandler.subscribe(
      refreshEvents.map { it as ToggleOption },
      dataStateStreams.pages,
      dataStateStreams.loading,
      dataStateStreams.errors)
  }
}
