/*
 * Optional x and y coordinates for a full-screen exit button, compared by value with null allowed
 * in either.
 */
package app.wiring;

import kotlin.jvm.internal.Intrinsics;

public final  class FullScreenButtonPosition {
    public final Integer x;

    public final Integer y;

    public FullScreenButtonPosition(Integer num, Integer num2) {
    this.x = num;
    this.y = num2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullScreenButtonPosition)) {
            return false;
        }
        FullScreenButtonPosition fullScreenButtonPosition = (FullScreenButtonPosition) obj;
        return Intrinsics.areEqual(this.x, fullScreenButtonPosition.x) && Intrinsics.areEqual(this.y, fullScreenButtonPosition.y);
    }

    /**
     * A null coordinate counts as 0. For x = 2 and y = 3 the hash is 2 * 31 + 3 = 65.
     */
    public final int hashCode() {
        Integer num = this.x;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.y;
        return iHashCode + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        // The printed name differs from the class name.
        return "UnitExitFullScreenButtonPosition(x=" + this.x + ", y=" + this.y + ")";
    }
}
