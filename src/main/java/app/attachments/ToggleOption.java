/*
 * Base for list items with a checked and an enabled state, both freely mutable; getViewType
 * reports 1 unless a subclass overrides it.
 */
package app.attachments;

public abstract class ToggleOption {
    public boolean checked;
    public boolean enabled;

    public ToggleOption(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public int getViewType() {
        return 1;
    }
}
