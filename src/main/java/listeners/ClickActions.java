package listeners;

import android.view.View;

/**
 * Click listeners by kind. Kind 0 does nothing: a hidden notification view gets it in place of
 * the listener that opened its content.
 */
public final class ClickActions implements View.OnClickListener {
    public final int kind;

    public ClickActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
