package app.discussion.edit

import discussion.post.PostItem
import io.reactivex.rxjava3.functions.Function

/** A saved change to [post] ([kind] 0 a reply, 1 a topic): whether it was saved, and the post's id. */
class PostResultMapper(private val post: PostItem, private val kind: Int) : Function<Pair<Boolean, Int?>, Pair<Boolean, Int?>> {
    override fun apply(result: Pair<Boolean, Int?>): Pair<Boolean, Int?> = Pair(result.first, post.id)
}
