package app.login;

import app.base.BaseFragment;
import app.courselist.CourseListFragment;

import com.ixnolor.android.core.application.ui.login.LoginType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.io.Serializable;

/**
 * Deferred action holding three Serializable payloads whose types depend on caseIndex. source must
 * be a LoginFragment for index 0 and a CourseListFragment otherwise, or run throws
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
            case 0: {
                LoginFragment loginFragment = (LoginFragment) baseFragment;
                LoginState loginState = loginFragment.getViewModel().state;
                // Index 0 writes first as the login type, second as the domain and third as the
                // forced sign-out reason.
                loginState.loginType = (LoginType) serializable3;
                loginFragment.getViewModel().state.credentials.domain = (String) serializable2;
                loginFragment.getViewModel().uiState.lastDomain = (String) serializable;
                return unit;
            }
            default: {
                CourseListFragment courseListFragment = (CourseListFragment) baseFragment;
                // The ref holders are read only when run, so the element values current at that
                // moment are applied, not those from construction. Any Throwable while applying is
                // dropped.
                Ref.ObjectRef objectRef = (Ref.ObjectRef) serializable3;
                Ref.IntRef valueRef = (Ref.IntRef) serializable2;
                Ref.ObjectRef objectRef2 = (Ref.ObjectRef) serializable;
                try {
                    courseListFragment.applyPendingState(objectRef.element, valueRef.element, objectRef2.element);
                } catch (Throwable ignored) {
                }
                return unit;
            }
        }
    }
}
