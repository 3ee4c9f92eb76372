/*
 * Pair of refresh flags used as a value: equality, hashing and printing use reloadUnits and
 * isFirstAppearance only.
 */
package app.units;

import app.attachments.ToggleOption;

public final class RefreshParams extends ToggleOption {
    public boolean reloadUnits;
    public boolean isFirstAppearance;

    /**
     * The ToggleOption part is always built with (false, false) here and is left out of equals and
     * hashCode.
     */
    public RefreshParams(boolean reloadUnits2, boolean isFirstAppearance2) {
        super(false, false);
        this.reloadUnits = reloadUnits2;
        this.isFirstAppearance = isFirstAppearance2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshParams)) {
            return false;
        }
        if (this.reloadUnits != ((RefreshParams) obj).reloadUnits) {
            return false;
        }
        if (this.isFirstAppearance != ((RefreshParams) obj).isFirstAppearance) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode for true and false, so (true, false) gives 1231*31
        // + 1237 = 39398.
        int i2 = this.reloadUnits ? 1231 : 1237;
        int i = this.isFirstAppearance ? 1231 : 1237;
        return (i2 * 31) + i;
    }

    @Override
    public final String toString() {
        return "RefreshParams(reloadUnits=" + this.reloadUnits + ", isFirstAppearance=" + this.isFirstAppearance + ')';
    }
}
