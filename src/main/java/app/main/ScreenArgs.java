package app.main;

import androidx.fragment.app.Fragment;

import app.courselist.DispatchAction;
import app.sso.SsoLoginFragment;

import kotlin.jvm.functions.Function0;

/**
 * A screen's factory with its argument. Kind 1 builds the SSO web view for the address in arg.
 */
public final class ScreenArgs implements Function0<Fragment> {
    public final Object arg;
    public final int kind;

    public ScreenArgs(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        SsoLoginFragment fragment = new SsoLoginFragment();
        fragment.argumentsSetup = new DispatchAction(fragment, 17, arg);
        return fragment;
    }
}
