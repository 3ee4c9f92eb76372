package discussion.post

/** What a post was asked for: a reply to it, a like or dislike, or its menu. */
sealed class PostAction(@JvmField val post: PostItem) {
    class Reply(post: PostItem) : PostAction(post)
    class Vote(post: PostItem, @JvmField val like: Boolean) : PostAction(post)
    class Menu(post: PostItem) : PostAction(post)
}
