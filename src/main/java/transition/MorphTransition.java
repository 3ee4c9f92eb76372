package transition;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.welneria.MorphMode;
import app.welneria.WelneriaConfig;
import app.welneria.WelneriaConfigurer;

import com.ixnolor.android.core.application.R;
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton;

/**
 * A morph of a WelneriaButton to text (its label, taking taps) or to an icon alone (the waiting
 * icon, no taps), with the label and size its configurer gives.
 */
public final class MorphTransition {
    public final MorphMode mode;
    public final WelneriaConfigurer configurer;

    public MorphTransition(MorphMode mode, WelneriaConfigurer configurer) {
        this.mode = mode;
        this.configurer = configurer;
    }

    public void applyTo(WelneriaButton button) {
        WelneriaConfig config = new WelneriaConfig();
        configurer.configure(config, button.getContext());
        boolean text = mode == MorphMode.TEXT;
        button.setText(text && config.text != null ? config.text : "");
        button.setIcon(text ? null : ContextCompat.getDrawable(button.getContext(), R.drawable.ic_checking_password));
        button.setClickable(text);
        ViewGroup.LayoutParams params = button.getLayoutParams();
        if (params != null) {
            params.width = config.width > 0 ? config.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = config.height > 0 ? config.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            button.setLayoutParams(params);
        }
    }
}
