package app.ui.clicks

import app.discussion.drafts.TopicDraft
import app.discussion.edit.DiscussionEditFragment
import io.reactivex.rxjava3.functions.Function

/** A tap on the editor's send button ([kind] 8) takes the form as it is into a draft. */
class ClickMapper(private val kind: Int, private val fragment: DiscussionEditFragment) : Function<Unit, TopicDraft> {
    override fun apply(click: Unit): TopicDraft = TopicDraft(
        fragment.binding.titleInput.text?.toString().orEmpty(),
        fragment.binding.bodyInput.text.toString(),
        fragment.binding.toolbarAttachment.attachments,
        fragment.getViewModel().state.visibilityUpdate,
    )
}
