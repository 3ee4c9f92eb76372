/*
 * Deferred action passed to a button morph; when run, it shows the stored LoginResult as a domain
 * error and then clears one pending flag on the fragment. Case 0 clears branchSearchPending and
 * any other index clears pendingDomainCheck; LoginStateHandler builds it with 0 for the sign-in
 * button and 1 for the continue button.
 */
package app.login;

import login.LoginResult;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LoginResultCallback implements Function0<Unit> {
    public final int caseIndex;
    public final LoginFragment fragment;
    public final LoginResult result;

    public LoginResultCallback(LoginFragment loginFragment, LoginResult loginResult, int i) {
        this.caseIndex = i;
        this.fragment = loginFragment;
        this.result = loginResult;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        LoginResult loginResult = this.result;
        LoginFragment loginFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                loginFragment.showDomainError(loginResult);
                loginFragment.branchSearchPending = false;
                return unit;
            default:
                loginFragment.showDomainError(loginResult);
                loginFragment.pendingDomainCheck = false;
                return unit;
        }
    }
}
