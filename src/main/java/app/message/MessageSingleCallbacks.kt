/*
 * Runs the view-side callbacks that the fragment wires to its Rx streams, chosen by kind. Kind 0
 * builds a MessageBody from the reply box, kind 1 renders a loaded message, kind 2 reacts to the
 * send loading state, kind 3 shows an error dialog, and any other kind toggles the send button
 * when the text changes. Every branch reads or writes the fragment's binding, so it must run only
 * while the fragment's view exists. Kind 1 also sets fragment.isInbox, which the fragment's
 * back-press handling reads later.
 */
package app.message

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.messages.MessageItem
import androidx.core.view.isVisible
import app.messages.MessageBody
import com.ixnolor.android.application.R
import com.ixnolor.android.core.domain.entities.message.MessageFolder

/**
 * View callbacks of [MessageSingleFragment]; [kind] selects which one runs.
 */
class MessageSingleCallbacks(
    private val fragment: MessageSingleFragment,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Send button clicked: collect the typed reply and its attachments
            p1 as Unit
            with(fragment) {
                // Null editable text becomes an empty string; the fragment filters out blank
                // bodies before sending.
                MessageBody(
                    binding.replyInput.editableText?.toString() ?: "",
                    binding.toolbarAttachment.attachments
                )
            }
        }
        1 -> {
            val message = p1 as MessageItem
            with(fragment) {
                // Only inbox messages can be answered, so the reply box and the attachment toolbar
                // are shown only for them.
                isInbox = message.folder == MessageFolder.inbox
                binding.replyContainer.visibility = if (isInbox) View.VISIBLE else View.GONE
                binding.toolbarAttachment.visibility = if (isInbox) View.VISIBLE else View.GONE
                // The margin is zeroed only for messages outside the inbox; for inbox messages the
                // spacer keeps whatever margin it already has.
                binding.bottomSpacer.layoutParams = (binding.bottomSpacer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (!isInbox) {
                        bottomMargin = 0
                    }
                }
                binding.toolbar.title = if (isInbox) getString(R.string.lessonMessage)
                else getString(R.string.message)

                if (isInbox) {
                    // For inbox messages the keyboard opens after a one-second delay on the main
                    // thread; showKeyboard returns early if the fragment is no longer resumed by
                    // then.
                    Handler(Looper.getMainLooper()).postDelayed({ showKeyboard() }, 1000L)
                } else {
                    // For other folders any typed reply and attachments are cleared and the
                    // keyboard is hidden.
                    resetReplyState()
                }

                imageOptionsLazy.value.loadImage(message.avatarUrl, binding.avatarImage)
                binding.avatarImage.isVisible = true
                // Sent messages show the localized "to" word followed by statusLabel; all other
                // folders show the sender's first and last name, separated by a space.
                binding.senderName.text = if (message.folder == MessageFolder.sent) {
                    binding.root.context.resources.getString(R.string.to) + " " +
                            message.statusLabel
                } else {
                    "${message.senderFirstName} ${message.senderLastName}"
                }

                binding.timestampText.text = formatterLazy.value.formatRelative(message.timestamp)
                binding.titleText.text = message.title
                // The attachment row is hidden when the URL is null or empty, and it is labelled
                // with the course title, or an empty string if there is none.
                binding.attachmentView.visibility = if (message.attachmentUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.attachmentView.setName(message.courseTitle.orEmpty())

                val htmlRenderer = templateLazy.value
                // The message body is placed between a head holding the renderer's style block and
                // an onload script; the html dir attribute follows isRtl. The script copies
                // data-url into href on the first link with class tl-iframe-popup, if the page has
                // one.
                binding.bodyWebView.loadDataWithBaseURL(null, 
                    "\n<!DOCTYPE html>\n<html dir=" + (if (isRtl()) "rtl" else "ltr") + ">\n<head>\n\t" +
                            htmlRenderer.styleBlock(false, false) +
                            "\n</head>\n\t<body class=\"message\" style=\"padding: 0!important; margin: 10px auto !important;width: 100% !important; max-width: 100% !important\">\n    " +
                            message.body +
                            "\n\t<script>\n\twindow.onload = function () {\n\t\tvar popupButton = document.querySelectorAll('a.tl-iframe-popup')[0]\n\t\tif (popupButton) {\n\t\t\tpopupButton.setAttribute('href', popupButton.getAttribute('data-url'));\n\t\t}\n\t}\n\t</script>\n</body>\n</html>\n",
                    "text/html", "utf-8", null
                )
            }
        }
        2 -> {
            val isLoading = p1 as Boolean
            with(fragment) {
                // While a send is running, the reply box is cleared and the keyboard hidden; when
                // it ends, the box regains focus only if the fragment is resumed.
                if (isLoading) {
                    resetReplyState()
                } else if (isResumed) {
                    binding.replyInput.requestFocus()
                }
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
        3 -> {
            val error = p1 as Throwable
            fragment.dialogLazy.value.toErrorState(error)
            Unit
        }
        else -> {
            // Reply text changed: sending is only possible with non-blank text
            p1 as String
            // The argument is ignored and the text is read again from the view; text made only of
            // whitespace counts as empty, so the send button stays disabled and unclickable.
            val hasText = fragment.binding.replyInput.editableText.toString().trim().isNotEmpty()
            with(fragment.binding.toolbarAttachment.buttonSend) {
                isClickable = hasText
                isEnabled = hasText
            }
        }
    }
}
