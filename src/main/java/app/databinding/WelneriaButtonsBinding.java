/*
 * Groups two WelneriaButton views as a binding; the first constructor argument serves as both
 * primaryButton and the root returned by getRoot(), while secondaryButton is only kept.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

public final class WelneriaButtonsBinding implements ViewBinding {
    public final WelneriaButton primaryButton;
    public final WelneriaButton secondaryButton;

    public WelneriaButtonsBinding(WelneriaButton rootView,
                                   WelneriaButton secondaryButton) {
        this.primaryButton = rootView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return primaryButton;
    }
}
