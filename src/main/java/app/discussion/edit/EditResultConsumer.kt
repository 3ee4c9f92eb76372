/*
 * Applies one incoming value to the edit fragment's views, choosing the branch by the kind fixed
 * at construction. The class serves as both a Kotlin function and an RxJava Consumer, and accept
 * simply forwards to invoke.
 */
package app.discussion.edit

import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import app.dialog.AlertDialogState
import app.discussion.entities.VisibilityUpdate
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility

/**
 * The editor's view updates by [kind]: 0 an error, 1 the visibility and audience picked, 2 the title
 * or text changed (send is possible with a text, and for a topic a title), 3 a request running.
 */
class EditResultConsumer(private val fragment: DiscussionEditFragment, private val kind: Int) : (Any?) -> Unit, Consumer<Any> {
    override fun accept(value: Any) = invoke(value)

    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // The value must be a Throwable, and the dialog holder's current value must be an
            // AlertDialogState, or the cast throws.
            0 -> (fragment.confirmDialogHolder.value as AlertDialogState).toErrorState(value as Throwable)
            1 -> {
                val update = value as VisibilityUpdate
                // A null visibility is shown and handled as public.
                val visibility = update.visibility ?: DiscussionTopicVisibility.public_
                binding.headerButton.text = fragment.getString(EditClickListener.visibilityLabel(visibility))
                binding.recipientsButton.text = update.recipient?.name ?: fragment.getString(app.R.string.discussion_recipients)
                // Only an audience topic can pick recipients, so every other visibility disables
                // the button.
                binding.recipientsButton.isEnabled = visibility == DiscussionTopicVisibility.audience
            }
            2 -> {
                // For a main topic, body "hi" with title "  " leaves send disabled, while a reply
                // needs only the body.
                val ready = binding.bodyInput.text.isNotBlank() && (!fragment.isMainTopic() || !binding.titleInput.text.isNullOrBlank())
                binding.toolbarAttachment.buttonSend.isEnabled = ready
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here and must deliver a Boolean.
                val loading = value as Boolean
                binding.loadingView.isVisible = loading
                // Runs only when loading ends and receives whether this is a main topic.
                if (!loading) fragment.showLoadingState(fragment.isMainTopic())
            }
        }
    }
}
