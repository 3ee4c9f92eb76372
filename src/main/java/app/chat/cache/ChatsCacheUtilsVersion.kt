/*
 * The branch of app.chat.cache.ChatsCacheUtils (an R8-merged helper object) that belongs to another version of the
 * app, moved here unchanged: its only caller is SyncRealmAction's default branch, another version's domain-users
 * search (AlvoNixRequest, ChatSessionMapper, AlvoNixObserver), which nothing in this version creates; this
 * version's AlvoNixViewModel asks the alvoNix endpoint itself. Out of the build.
 */
package app.chat.cache

import app.search.ActionDispatcher
import app.content.ContentSyncFacade
import app.quiz.CourseEmitter
import io.reactivex.rxjava3.internal.operators.observable.G_2
import requests.SyncRequest

object ChatsCacheUtilsVersion {

    /**
     * A null pageToken is sent as "". For example, mask 8 with maxResults 50 drops the limit and
     * sends a SyncRequest.
     */
    fun queryChatsObservable(remoteWorkType: ContentSyncFacade, pageToken: String?, maxResults: Int?, mask: Int): G_2 {
        var limit = maxResults
        // Bit 8 of the mask marks maxResults as omitted
        if (mask and 8 != 0) {
            limit = null
        }
        val token = pageToken ?: ""
        val repository = remoteWorkType.usersRepository.messageRepository
        val request = if (limit != null) {
            repository.requestWithDomain(ActionDispatcher(token, 20, limit))
        } else {
            repository.requestWithDomain(SyncRequest(token, 5))
        }
        return request.j(CourseEmitter.MAPPER)
    }
}
