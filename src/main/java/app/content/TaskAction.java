/*
 * RxJava Action used on the error path of UserSessionManager.connectDomain. run reports the
 * manager's domain manager and credentials to the callback's onSessionFailed, then turns the
 * synchronizer's offline mode off only when flag is false; kind is not read.
 */
package app.content;

import io.reactivex.rxjava3.functions.Action;


import app.messages.DomainManager;

import kotlin.jvm.internal.Intrinsics;

import session.SessionCallback;


public final class TaskAction implements Action {
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean flag;

    public TaskAction(int kind, Object target, Object data, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public void run() {
        // data must be a UserSessionManager and target a SessionCallback; any other types make run
        // throw ClassCastException.
        UserSessionManager this$0 = (UserSessionManager) data;


        DomainManager domainManager = this$0.domainManager;
        ((SessionCallback) this.target).onSessionFailed(domainManager, this$0.userCredentials);

        if (!flag) {
            this$0.contentAndProgressSynchronizer.setOffline(false);
        }
    }
}
