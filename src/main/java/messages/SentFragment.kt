/*
 * Sent page of the message tabs, bound to MessagesViewModel. It adds to the base initial state by
 * merging ids posted on reloadSubject2 as FolderParams that carry that messageId. On each resume
 * it reads segmentState.messageFolder from the parent's view model, and a positive value leads to
 * a notification, a reload for that id and a scroll to the top.
 */
package messages

import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.ixnolor.android.application.R
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode
import app.notifications.NotificationPresenter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import results.ErrorResult
import results.ObservableCombiner
import results.toResult

class SentFragment() : BaseMessageFolderFragment() {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<MessagesViewModel>()
    }

    override fun getMessagesController(): InfiniteAdapter = viewModelLazy.value

    override fun getFolder(): MessageFolder = MessageFolder.sent

    private val snackbarLazy: Lazy<NotificationPresenter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NotificationPresenter>() }


    /**
     * Fed only from onResume. Being a PublishSubject, it passes on values only once the view's
     * streams have subscribed to it.
     */
    private val reloadSubject2 = PublishSubject.create<Int>()


    override fun getInitialState(): ErrorResult<FolderParams> {
        val initialParams = super.getInitialState()
        folderViewModel

        // Ids posted after a reply reload the folder for that message
        return ObservableCombiner.merge(initialParams, reloadSubject2.toResult().map { newFolderParams(showProgress = false, loadMore = false, messageId = it) })
    }

    override fun onResume() {
        super.onResume()

        val viewModel = folderViewModel
        // Without a parent view model or segmentState this is NO_POSITION, -1, which fails the
        // positive check below, as 0 does.
        val destinationPosition = viewModel?.segmentState?.messageFolder ?: NO_POSITION

        // A reply has been sent: show a SnackBar, reload with its id and scroll to the top
        if (destinationPosition > 0) {
            val snackbar: NotificationPresenter = snackbarLazy.value
            snackbar.showNotification(getString(R.string.message_reply_sent), R.drawable.ic_message_reply_sent_24px)
            // Goes through the stream merged in getInitialState, so it reaches the controller as a
            // refresh event for that id.
            reloadSubject2.onNext(destinationPosition)
            recyclerView.scrollToPosition(0)

            // Remove the notice so that we don't repeatedly trigger a reload
            viewModel?.segmentState?.messageFolder = NO_POSITION
        }
    }
}
