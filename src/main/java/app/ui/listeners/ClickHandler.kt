package app.ui.listeners

import android.view.View
import discussion.post.PostItem
import discussion.reply.DiscussionCommentFragment

/**
 * Taps on the comment screen, picked by [kind]: 2 is the toolbar's back button, 3 the answered
 * post's attachment.
 */
class ClickHandler(private val kind: Int, private val fragment: DiscussionCommentFragment, private val post: PostItem?) :
    View.OnClickListener {

    constructor(kind: Int, fragment: DiscussionCommentFragment) : this(kind, fragment, null)

    constructor(fragment: DiscussionCommentFragment, kind: Int, post: PostItem) : this(kind, fragment, post)

    override fun onClick(view: View) {
        when (kind) {
            2 -> fragment.leave()
            else -> fragment.openAttachment(post!!)
        }
    }
}
