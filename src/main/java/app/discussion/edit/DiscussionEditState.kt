package app.discussion.edit

import app.discussion.entities.VisibilityUpdate
import discussion.post.PostItem
import sheet.SheetState

/**
 * What the topic editor holds across views: the post being edited (none for a new topic), the
 * topic a reply belongs to, whether the form may be left, the attachment sheet's state, whether the
 * post's attachment is still to be shown, and the chosen visibility and audience.
 */
class DiscussionEditState(
    @JvmField var post: PostItem?,
    @JvmField var parentId: Int?,
) {
    /** [mask] tells which of the arguments are defaults; a missing post or parent stays null. */
    constructor(post: PostItem?, parentId: Int?, mask: Int) : this(post, parentId)

    @JvmField var isReady: Boolean = true
    @JvmField var sheetState: SheetState? = null
    @JvmField var attachmentsPending: Boolean = true
    @JvmField var visibilityUpdate: VisibilityUpdate = VisibilityUpdate(null, null)
}
