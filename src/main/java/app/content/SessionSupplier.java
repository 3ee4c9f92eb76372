/*
 * Function0 whose kind picks what it supplies from a UserSessionManager. Kind 0 gives a
 * BehaviorSubject seeded with the domain manager's display domain, and any other kind starts the
 * session's automatic sign-in. UserSessionManager wraps kind 0 in a lazy for lazyHost, so the
 * display domain is read once, on first access.
 */
package app.content;

import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.messages.DomainManager;

public final class SessionSupplier implements Function0 {
    public final int kind;
    public final UserSessionManager manager;

    public SessionSupplier(UserSessionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:

                UserSessionManager this$0 = this.manager;

                DomainManager domainManager = this$0.domainManager;
                String actualDomainName = domainManager.getDisplayDomain();
                return BehaviorSubject.createDefault(actualDomainName);
            default:
                return this.manager.userSession
                        .autoSignIn(true);
        }
    }
}
