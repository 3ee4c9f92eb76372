/*
 * Gathers the domain, session, user, reachability, content-synchronization and app-info
 * collaborators behind one object, each null-checked at construction. Of these, only the user
 * repository is used by this class's own code: fetchContent passes shouldForce to its refreshUser
 * call and maps each emission through ContentMappers.USER_MAPPER.
 */
package app.content;

import app.core.AppInfo;
import app.messages.DomainManager;
import app.network.ApiCache;
import app.quiz.BadgeService;
import app.sync.SessionManager;
import app.sync.UnitSyncManager;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSyncFacade {

    public final DomainManager domainManager;

    public final SessionManager userSession;

    public final BadgeService usersRepository;

    public final ApiCache reachabilityManager;

    /** reachabilityManager, under the name the profile's sign-out step reads. */
    public final ApiCache networkMonitor;

    public final UnitSyncManager contentAndProgressSynchronizer;

    public final AppInfo appUtil;

    public ContentSyncFacade(
            final DomainManager domainManager,
            final SessionManager userSession,
            final BadgeService usersRepository,
            final ApiCache reachabilityManager,
            final UnitSyncManager contentAndProgressSynchronizer,
            final AppInfo appUtil
    ) {
        // Every argument is checked before any field is assigned, so a null argument throws here
        // and no partly built facade is returned.
        Intrinsics.checkNotNullParameter(domainManager, "domainManager");
        Intrinsics.checkNotNullParameter(userSession, "userSession");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(reachabilityManager, "reachabilityManager");
        Intrinsics.checkNotNullParameter(contentAndProgressSynchronizer, "contentAndProgressSynchronizer");
        Intrinsics.checkNotNullParameter(appUtil, "appUtil");

        this.domainManager = domainManager;
        this.userSession = userSession;
        this.usersRepository = usersRepository;
        this.reachabilityManager = reachabilityManager;
        this.networkMonitor = reachabilityManager;
        this.contentAndProgressSynchronizer = contentAndProgressSynchronizer;
        this.appUtil = appUtil;
    }

    public final Observable fetchContent(boolean shouldForce) {
        // The Observable is returned without scheduler changes, so any threading comes from
        // refreshUser itself.
        return usersRepository.refreshUser(shouldForce).map(ContentMappers.USER_MAPPER);
    }
}
