package app.dialog;

import android.widget.CompoundButton;

/**
 * Copies each checkbox change into the host state's checked field.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MessageDialog owner;

    public CheckedChangeListener(MessageDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.getHostState().checked = isChecked;
    }
}
