/*
 * Carries the unit to refresh as a toggle option whose reload and triggeredByUser flags are both
 * fixed at false, as the superclass call and toString show.
 */
package app.scorm;

import app.attachments.ToggleOption;

public final class RefreshParams extends ToggleOption {
    public final UnitInfo unitInfo;

    public RefreshParams(UnitInfo unitInfo) {
        super(false, false);
        this.unitInfo = unitInfo;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RefreshParams) && this.unitInfo.equals(((RefreshParams) obj).unitInfo);
    }

    public final int hashCode() {
        // Adds 1237, which is Boolean.hashCode(false), once for each fixed flag. For a unitInfo
        // hash of 1 this gives (1*31+1237)*31+1237 = 40545. unitInfo must be non-null here and in
        // equals.
        return (((unitInfo.hashCode() * 31) + 1237) * 31) + 1237;
    }

    public final String toString() {
        return "RefreshParams(unitInfo=" + this.unitInfo + ", reload=false, triggeredByUser=false)";
    }
}
