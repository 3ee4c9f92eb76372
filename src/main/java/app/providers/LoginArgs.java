package app.providers;

import androidx.fragment.app.Fragment;

import app.courselist.DispatchAction;

import kotlin.jvm.functions.Function0;

import login.SwitchDomainFragment;

/**
 * A sign-in screen's factory with its argument. Kind 0 builds the login pop-up for the domain in
 * arg (the last one signed in to).
 */
public final class LoginArgs implements Function0<Fragment> {
    public final String arg;
    public final int kind;

    public LoginArgs(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Fragment invoke() {
        SwitchDomainFragment fragment = new SwitchDomainFragment();
        fragment.argumentsSetup = new DispatchAction(fragment, 16, arg);
        return fragment;
    }
}
