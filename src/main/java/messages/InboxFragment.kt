/*
 * Inbox page of the message tabs: it supplies the inbox folder and a lazily fetched InboxViewModel
 * as the controller that the base fragment binds.
 */
package messages

import com.ixnolor.android.core.domain.entities.message.MessageFolder
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InboxFragment : BaseMessageFolderFragment() {

  private val messagesViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getViewModel<InboxViewModel>()
  }

  protected override fun getMessagesController(): InfiniteAdapter =
    messagesViewModelLazy.value
  override fun getFolder(): MessageFolder {
    return MessageFolder.inbox
  }
}
