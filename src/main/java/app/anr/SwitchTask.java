/*
 * Runnable that branches on kind; every value, including 26, makes run cast payload to a
 * LoginFragment and store a weak reference to that fragment's activity in its router.
 */
package app.anr;

import app.login.LoginFragment;

import java.lang.ref.WeakReference;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public Object target;

    public SwitchTask(int i, Object payload, Object target, boolean z) {
        this.kind = i;
        this.payload = payload;
        this.target = target;
    }

    public SwitchTask(Object target, int i, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Any kind lands here, so payload must always be a LoginFragment.
            case 26: default: {
                // Any other payload type throws ClassCastException.
                LoginFragment loginFragment = (LoginFragment) this.payload;
                // Attaches the login screen's dialog presenter to its activity.
                loginFragment.getRouter().activityRef = new WeakReference<>(loginFragment.requireActivity());
                return;
            }
        }
    }
}
