/*
 * Value wrapper around a UnitHeader that may be null. Two instances are equal when their headers
 * are equal, including when both are null, and a null header hashes to 0. It is the only field
 * CraftRefreshParams compares, so equal headers give equal refresh params.
 */
package app.craft.webview;

import app.model.UnitHeader;
import kotlin.jvm.internal.Intrinsics;

public final class UnitInfo {
    public final UnitHeader craft;

    public UnitInfo(UnitHeader unitHeader) {
        craft = unitHeader;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnitInfo)) {
            return false;
        }
        UnitInfo other = (UnitInfo) object;
        if (!Intrinsics.areEqual(craft, other.craft)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        UnitHeader unitHeader = craft;
        return unitHeader == null ? 0 : unitHeader.hashCode();
    }

    public final String toString() {
        return "UnitInfo(craft=" + craft + ")";
    }
}
