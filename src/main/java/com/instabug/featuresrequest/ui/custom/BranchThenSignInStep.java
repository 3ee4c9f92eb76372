package com.instabug.featuresrequest.ui.custom;

import app.content.UserSessionManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function0;
import session.SessionCallback;

/**
 * The app's kind (28) of a class R8 merged into the Instabug SDK's package: after the domain is
 * set, the branch is picked (when one is given), then the sign-in runs.
 */
public final class BranchThenSignInStep implements Function {
    public final int kind;
    public final UserSessionManager manager;
    public final SessionCallback session;
    public final String branch;
    public final Function0 signIn;

    public BranchThenSignInStep(UserSessionManager manager, SessionCallback session, String branch, Function0 signIn, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.session = session;
        this.branch = branch;
        this.signIn = signIn;
    }

    @Override
    public Object apply(Object domainResult) {
        Observable selected = branch != null ? manager.selectBranch(branch) : Observable.just(domainResult);
        return selected.flatMap(result -> (Observable) signIn.invoke());
    }
}
