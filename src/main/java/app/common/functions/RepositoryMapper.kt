package app.common.functions

import app.quiz.DiscussionRepository
import com.ixnolor.android.core.platform.data.entities.generated.discussion.SingleDiscussionResponseJson
import io.reactivex.rxjava3.functions.Function

/** A new topic's answer ([kind] 20): whether it was created, and its id. */
class RepositoryMapper(private val kind: Int, private val repository: DiscussionRepository) :
    Function<SingleDiscussionResponseJson, Pair<Boolean, Int?>> {
    override fun apply(response: SingleDiscussionResponseJson): Pair<Boolean, Int?> = Pair(response.success, response.discussion?.id)
}
