/*
 * An AccessStatus holding the list of prerequisites that caused a denial. equals, hashCode and
 * toString all delegate to that list, so two instances are equal exactly when their lists hold
 * equal elements in the same order.
 */
package app.model;

import java.util.ArrayList;

public final class AccessDeniedPrerequisitesRule extends AccessStatus {


    public final ArrayList prerequisites;

    /**
     * The list is kept by reference, not copied. Adding to it later changes this object's equality
     * and hash, and a null list makes equals and hashCode throw.
     */
    public AccessDeniedPrerequisitesRule(ArrayList prerequisiteList) {
        this.prerequisites = prerequisiteList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccessDeniedPrerequisitesRule)) {
            return false;
        } else {
            AccessDeniedPrerequisitesRule other = (AccessDeniedPrerequisitesRule)o;
            if (!this.prerequisites.equals(other.prerequisites)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return this.prerequisites.hashCode();
    }

    public String toString() {
        return "AccessDeniedPrerequisitesRule(prerequisites=" + this.prerequisites + ")";
    }
}
