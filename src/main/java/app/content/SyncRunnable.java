/*
 * RxJava Action that, when run, passes the manager's domain manager and stored credentials to the
 * SessionCallback's onSessionFailed. Kind 0 and the default branch take the same steps, so the
 * value of kind does not change what run does.
 */
package app.content;

import io.reactivex.rxjava3.functions.Action;


import credentials.ScoreSummary;

import app.messages.DomainManager;

import session.SessionCallback;

public final class SyncRunnable implements Action {
    public final int kind;
    /**
     * run calls this callback on every run with no null check, so it must not be null.
     */
    public final SessionCallback task;
    public final UserSessionManager manager;

    public SyncRunnable(SessionCallback task, UserSessionManager manager, int kind) {
        this.kind = kind;
        this.task = task;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                DomainManager domainManager = manager.domainManager;
                ScoreSummary userCredentials = manager.userCredentials;

                this.task.onSessionFailed(domainManager, userCredentials);
                return;

            default:

                DomainManager otherDomainManager = manager.domainManager;
                ScoreSummary otherUserCredentials = manager.userCredentials;

                this.task.onSessionFailed(otherDomainManager, otherUserCredentials);
                return;
        }
    }
}
