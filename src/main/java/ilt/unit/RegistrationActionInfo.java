/*
 * Value object for one registration request: optional session and unit ids plus a required action.
 * equals and hashCode cover all three fields, and a null id equals only another null.
 * RegistrationFlowHandler kind 0 turns one of these into a server request.
 */
package ilt.unit;

import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationActionInfo {
    public final Integer sessionId;
    public final Integer unitId;
    public final ILTRegistrationAction action;

    public RegistrationActionInfo(Integer sessionId, Integer unitId, ILTRegistrationAction action) {
        // Only action is checked; either id may be null.
        Intrinsics.checkNotNullParameter(action, "action");
        this.sessionId = sessionId;
        this.unitId = unitId;
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationActionInfo)) {
            return false;
        }
        RegistrationActionInfo other = (RegistrationActionInfo) o;
        Integer otherSessionId = other.sessionId;
        if (!Intrinsics.areEqual(this.sessionId, otherSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(unitId, other.unitId)) {
            return false;
        }
        // Enum constants compare by identity.
        return action == other.action;
    }

    @Override
    public final int hashCode() {
        Integer sessionId = this.sessionId;
        // A null id counts as 0. For example, sessionId 2 and unitId 5 give (2*31 + 5)*31 = 2077,
        // and action.hashCode() is then added.
        int result = (sessionId == null ? 0 : sessionId.hashCode()) * 31;
        Integer unitId = this.unitId;
        int result1 = (result + (unitId != null ? unitId.hashCode() : 0)) * 31;
        return action.hashCode() + result1;
    }

    @Override
    public final String toString() {
        // The text begins with ActionInfo rather than the class name.
        return "ActionInfo(sessionId=" + sessionId + ", unitId=" + unitId + ", action=" + action + ")";
    }
}
