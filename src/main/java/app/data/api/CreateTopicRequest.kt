/*
 * Posts a new discussion topic when invoked with the API client, sending the stored JSON and
 * returning createDiscussion's Observable.
 */
package app.data.api

import api.IxnoLorApi
import com.ixnolor.android.core.platform.data.entities.generated.discussion.DiscussionTopicToPostJson
import io.reactivex.rxjava3.core.Observable

/** Starts a topic ([kind] 0). */
class CreateTopicRequest(private val kind: Int, private val json: DiscussionTopicToPostJson) : (IxnoLorApi) -> Observable<*> {
    override fun invoke(api: IxnoLorApi): Observable<*> = api.createDiscussion(json)
}
