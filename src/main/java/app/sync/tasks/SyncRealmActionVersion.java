/*
 * The default branch of app.sync.tasks.SyncRealmAction (an R8-merged class), which belongs to another version of the
 * app, moved here unchanged: a domain-user search through another version's chat cache, AlvoNix request and observer
 * and question mapper, which no file here has; nothing in this version builds the action with that kind (the
 * stored messages and recent searches, kinds 1 and 2, are what DispatchingTask builds). Out of the build.
 */
package app.sync.tasks;

import app.dispatch.StateHolder;
import alvonix.AlvoNixObserver;
import alvonix.AlvoNixRequest;
import session.SessionCache;
import app.chat.cache.ChatsCacheUtils;
import chat.ChatSessionMapper;
import kotlin.collections.EmptyList;
import app.util.common.IgnoreListChecker;
import alvonix.DomainUserMapper;
import questions.QuestionMapper;

final class SyncRealmActionVersion {
    Object owner;
    Object argument;
    Object sUserId;
    Object sFeedback;
    int branch;

    public final Object invoke(Object obj) {
        switch (branch) {
            default:
                String searchTerm = (String) obj;
                Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
                return IgnoreListChecker.checkIgnored(AppUtils.observeWithErrorTracking(ChatSessionMapper.mapSession(ChatsCacheUtils.queryChatsObservable$default(((AlvoNixRequest) this.owner).source, searchTerm, null, 12), (SessionCache) this.argument), (StateHolder) this.sUserId).map(DomainUserMapper.mapper), EmptyList.INSTANCE).flatMap(new QuestionMapper(5)).subscribe((AlvoNixObserver) this.sFeedback);
        }
    }
}
