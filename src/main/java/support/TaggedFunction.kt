package support

import app.quiz.DiscussionRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * The step after the fetched discussions are written (TaggedDispatcher 23, kind 22): the list
 * the screen shows is read back from the store through the repository.
 */
class TaggedFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Function<Any, Observable<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Observable<Any> = (target as DiscussionRepository).fetchDiscussions() as Observable<Any>
}
