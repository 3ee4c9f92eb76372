/*
 * Refresh parameters for a craft unit where only the UnitInfo varies. reload and triggeredByUser
 * go to the base as false, and isChecked always reports false, so two instances are equal exactly
 * when their UnitInfo values are equal.
 */
package app.craft.webview;

import unitbase.BaseRefreshParams;
import kotlin.jvm.internal.Intrinsics;

public final class CraftRefreshParams extends BaseRefreshParams {
    public final UnitInfo unitInfo;

    public CraftRefreshParams(UnitInfo unitInfo) {
        super(false, false);
        Intrinsics.checkNotNullParameter(unitInfo, "unitInfo");
        this.unitInfo = unitInfo;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CraftRefreshParams)) {
            return false;
        }
        CraftRefreshParams craftRefreshParams = (CraftRefreshParams) object;
        if (!Intrinsics.areEqual(unitInfo, craftRefreshParams.unitInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The two false flags are hashed as if they were fields, since Boolean false hashes to
        // 1237. A UnitInfo hash of 0 gives (0*31+1237)*31+1237 = 39584.
        return (unitInfo.hashCode() * 31 + 1237) * 31 + 1237;
    }

    public final String toString() {
        return "RefreshParams(unitInfo=" + unitInfo + ", reload=false, triggeredByUser=false)";
    }
}
