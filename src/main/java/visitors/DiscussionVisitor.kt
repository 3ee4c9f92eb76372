package visitors

import discussion.Discussion

/**
 * Checks each fetched discussion before the list is stored (TaggedDispatcher 23): the stored
 * copy is matched and written by its id, so a discussion without one cannot be stored.
 */
object DiscussionVisitor {

    @JvmStatic
    fun visit(discussion: Discussion) {
        requireNotNull(discussion.id) { "A discussion without an id cannot be stored" }
    }
}
