package app.actions;

import app.login.LoginFragment;

import com.ixnolor.android.core.application.ui.login.LoginType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A screen's set-up, run once the screen is created. Kind 11 makes the login screen add an account
 * (LOGIN_POP_UP_ADD_ACCOUNT).
 */
public final class FragmentAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        ((LoginFragment) target).getViewModel().uiState.loginType = LoginType.AddAccount;
        return Unit.INSTANCE;
    }
}
