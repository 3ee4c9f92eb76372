/*
 * Routes the topic editor's clicks by kind: back asks the fragment before navigating back, the
 * visibility row opens a picker whose choice goes to visibilityRelay, and any other kind sends
 * Unit to recipientsRelay.
 */
package app.discussion.edit

import android.view.View
import app.dialog.AlertDialogState
import app.dialog.showPicker
import com.ixnolor.android.core.domain.entities.discussion.DiscussionTopicVisibility

/**
 * The editor's buttons by [kind]: 0 the toolbar's back, 1 the visibility row (a picker of the
 * visibilities), 2 the recipients row.
 */
class EditClickListener(private val fragment: DiscussionEditFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.onBackPressed()) fragment.getViewModel().router.navigateBack()
            1 -> {
                val dialogs = fragment.confirmDialogHolder.value as AlertDialogState
                val choices = DiscussionTopicVisibility.values().toList()
                // The result handler is set before the picker is shown, so the picked visibility
                // reaches visibilityRelay.
                dialogs.onResult = { _, picked -> fragment.visibilityRelay.onNext(picked as DiscussionTopicVisibility) }
                // This stores the tapped row as the anchor, which the picker reads when it
                // positions itself, so it must come before showPicker.
                dialogs.showBranchPicker(view)
                // When no visibility is chosen yet, public_ is the one marked.
                dialogs.showPicker(choices, { visibility, _ -> fragment.getString(visibilityLabel(visibility)) },
                    choices.indexOf(fragment.getViewModel().state.visibilityUpdate.visibility ?: DiscussionTopicVisibility.public_),
                    "BranchPicker")
            }
            else -> fragment.recipientsRelay.onNext(Unit)
        }
    }

    companion object {
        @JvmStatic
        fun visibilityLabel(visibility: DiscussionTopicVisibility): Int = when (visibility) {
            DiscussionTopicVisibility.public_ -> app.R.string.discussion_visibility_public
            DiscussionTopicVisibility.private_ -> app.R.string.discussion_visibility_private
            DiscussionTopicVisibility.audience -> app.R.string.discussion_visibility_audience
        }
    }
}
