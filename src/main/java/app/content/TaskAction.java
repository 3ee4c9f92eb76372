package app.content;

import io.reactivex.rxjava3.functions.Action;


import app.messages2.DomainManager;

import kotlin.jvm.internal.Intrinsics;

import session.SessionCallback;


/**
 * The end of a sign-in that ran beside the session (target, the session of before; data, the
 * UserSessionManager); its Instabug preference kinds are in TaskActionLibrary.
 */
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
        // run ignores kind. It puts the session of before back, then clears offline only when
        // flag, the earlier offline state, was false.
        UserSessionManager this$0 = (UserSessionManager) data;


        DomainManager domainManager = this$0.domainManager;
        ((SessionCallback) this.target).onSessionFailed(domainManager, this$0.userCredentials);

        if (!flag) {
            this$0.contentAndProgressSynchronizer.setOffline(false);
        }
    }
}
