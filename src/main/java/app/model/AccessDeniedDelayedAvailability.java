/*
 * An AccessStatus that carries the Availability behind a delayed-access denial. Two instances are
 * equal when their availabilities are equal or both null. hashCode agrees with this by mapping a
 * null availability to 0, and toString embeds the availability.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AccessDeniedDelayedAvailability extends AccessStatus {


    public final Availability delayAvailability;

    /**
     * The availability is stored as given, with no null check, so every later comparison has to
     * allow for null.
     */
    public AccessDeniedDelayedAvailability(Availability availability) {
        this.delayAvailability = availability;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccessDeniedDelayedAvailability)) {
            return false;
        } else {
            AccessDeniedDelayedAvailability other = (AccessDeniedDelayedAvailability)o;
            // Intrinsics.areEqual tolerates null on either side, so a null availability matches
            // only another null.
            if (!Intrinsics.areEqual(this.delayAvailability, other.delayAvailability)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Availability value = this.delayAvailability;
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return "AccessDeniedDelayedAvailability(delayAvailability=" + this.delayAvailability + ")";
    }
}
