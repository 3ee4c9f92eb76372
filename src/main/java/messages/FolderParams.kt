package messages

import app.attachments.ToggleOption
import com.ixnolor.android.core.domain.entities.message.MessageFolder

/**
 * One load of a message folder: whether the spinner shows, whether it pages on, which folder, and
 * the message to highlight once loaded (a reply just sent).
 */
class FolderParams(
    val showProgress: Boolean,
    val loadMore: Boolean,
    val folder: MessageFolder,
    val messageId: Int?,
) : ToggleOption(showProgress, true) {
    override fun isChecked(): Boolean = showProgress
}
