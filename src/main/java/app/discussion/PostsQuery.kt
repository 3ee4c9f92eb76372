package app.discussion

import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort

/** A load of the topic's posts: whether from the server, whether paging on, and in which order. */
class PostsQuery(@JvmField var reload: Boolean, @JvmField var append: Boolean, @JvmField var sort: DiscussionPostsSort)
