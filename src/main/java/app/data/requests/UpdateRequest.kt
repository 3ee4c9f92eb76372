/*
 * Sends one edit of a post by its id when invoked with the API client, returning the call's
 * Observable.
 */
package app.data.requests

import api.IxnoLorApi
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionReplyToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import io.reactivex.rxjava3.core.Observable

/** Changes a post: [kind] 1 a reply with its new text, 2 a topic. */
class UpdateRequest(private val id: Int, private val json: Any, private val kind: Int) : (IxnoLorApi) -> Observable<*> {
    /**
     * Kind 1 updates a reply; any other kind, not only 2, updates a topic, and json is cast to the
     * matching type.
     */
    override fun invoke(api: IxnoLorApi): Observable<*> = when (kind) {
        1 -> api.updateReply(id, json as DiscussionReplyToSendJson)
        else -> api.updateDiscussion(id, json as DiscussionTopicToPostJson)
    }
}
