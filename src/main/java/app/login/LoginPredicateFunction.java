/*
 * Two Unit-taking predicates over a LoginViewModel, chosen by kind. Kind 0 is a one-shot gate: it
 * answers true only when no login was in progress, and marks one as started either way. Any other
 * kind tells whether the current domain step needs a branch, or is idle while SSO is enabled.
 */
package app.login;

import config.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPredicateFunction implements Function1 {
    public final int kind;
    public final LoginViewModel viewModel;

    public LoginPredicateFunction(LoginViewModel loginViewModel, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = (Unit) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(unit, "it");
                LoginViewModel loginViewModel = this.viewModel;
                // The flag is read before it is written, so the first call returns true and later
                // ones return false until something clears isLoginInProgress.
                boolean z = !loginViewModel.isLoginInProgress;
                loginViewModel.isLoginInProgress = true;
                return Boolean.valueOf(z);
            default:
                Intrinsics.checkNotNullParameter(unit, "it");
                LoginViewModel loginViewModel2 = this.viewModel;
                DomainStep domainStep = loginViewModel2.currentState;
                return Boolean.valueOf((domainStep instanceof BranchRequiredState) || (loginViewModel2.config.ssoEnabled && (domainStep instanceof IdleState)));
        }
    }
}
