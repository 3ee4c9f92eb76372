package app.login;

import app.base.BaseFragment;

import com.ixnolor.android.core.application.ui.login.LoginType;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.io.Serializable;

/**
 * Deferred action holding three Serializable payloads whose types depend on caseIndex. source must
 * be a LoginFragment (the CourseListFragment index stands in LoginDataUpdaterVersion), or run throws
 * ClassCastException.
 */
public final class LoginDataUpdater implements Function0<Unit> {
    public final int caseIndex;
    public final BaseFragment source;
    public final Serializable first;
    public final Serializable second;
    public final Serializable third;

    public LoginDataUpdater(BaseFragment baseFragment, Serializable serializable, Serializable serializable2, Serializable serializable3, int i) {
        this.caseIndex = i;
        this.source = baseFragment;
        this.first = serializable;
        this.second = serializable2;
        this.third = serializable3;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Serializable serializable = this.third;
        Serializable serializable2 = this.second;
        Serializable serializable3 = this.first;
        BaseFragment baseFragment = this.source;
        switch (this.caseIndex) {
            default: {
                LoginFragment loginFragment = (LoginFragment) baseFragment;
                LoginState loginState = loginFragment.getViewModel().state;
                // Index 0 writes first as the login type, second as the domain and third as the
                // forced sign-out reason.
                loginState.loginType = (LoginType) serializable3;
                loginFragment.getViewModel().state.credentials.domain = (String) serializable2;
                loginFragment.getViewModel().uiState.lastDomain = (String) serializable;
                return unit;
            }
        }
    }
}
