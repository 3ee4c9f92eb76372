/*
 * Clears the LoginFragment's error message whenever the view this listener is attached to gains
 * focus; losing focus does nothing.
 */
package app.login;

import android.view.View;

public final class RefreshOnFocusListener implements View.OnFocusChangeListener {
    /**
     * Every caseIndex value runs the same clear-on-focus step, so the index only tells instances
     * apart and never changes behaviour.
     */
    public final int caseIndex;
    public final LoginFragment fragment;

    public RefreshOnFocusListener(LoginFragment loginFragment, int i) {
        this.caseIndex = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LoginFragment loginFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                if (z) {
                    loginFragment.clearErrorMessage();
                }
                return;
            case 1:
                if (z) {
                    loginFragment.clearErrorMessage();
                }
                return;
            default:
                if (z) {
                    loginFragment.clearErrorMessage();
                }
                return;
        }
    }
}
