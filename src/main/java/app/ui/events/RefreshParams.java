/*
 * Carries two flags for a refresh request, passes them to the ToggleOption constructor and also
 * keeps them in its own fields. isChecked reports whether the user triggered the refresh, and
 * equality, hash and text cover both flags.
 */
package app.ui.events;

import app.attachments.ToggleOption;

public final class RefreshParams extends ToggleOption {

    public final boolean reload;

    public final boolean triggeredByUser;

    public RefreshParams(boolean reload, boolean triggered) {
        super(reload, triggered);

        this.reload = reload;
        this.triggeredByUser = triggered;
    }

    @Override
    public final boolean isChecked() {
        return triggeredByUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshParams)) {
            return false;
        }
        RefreshParams refreshParams = (RefreshParams) obj;
        if (this.reload != refreshParams.reload) {
            return false;
        }
        return this.triggeredByUser == refreshParams.triggeredByUser;
    }

    public final int hashCode() {
        int i;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; for reload true and
        // triggeredByUser false the result is 1231 * 31 + 1237 = 39398.
        int i2 = (this.reload ? 1231 : 1237) * 31;
        if (!this.triggeredByUser) {
            i = 1237;
        }
        else {
            i = 1231;
        }
        return i2 + i;
    }

    public final String toString() {
        return "RefreshParams(reload=" + this.reload + ", triggeredByUser=" + this.triggeredByUser + ")";
    }
}
