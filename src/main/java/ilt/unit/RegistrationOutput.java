/*
 * Value holder for three ErrorResult outputs: sessions, errors and isLoading. Only isLoading must
 * be non-null. equals compares all three with null-aware equality, and hashCode and toString rely
 * on ObjectHelpers for the last two fields.
 */
package ilt.unit;

import io.realm.ObjectHelpers;

import results.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationOutput {
    public final ErrorResult sessions;
    public final ErrorResult errors;
    public final ErrorResult isLoading;

    public RegistrationOutput(ErrorResult sessions, ErrorResult errors, ErrorResult isLoading) {
        // sessions and errors may be null, and equals tolerates null in either.
        Intrinsics.checkNotNullParameter(isLoading, "isLoading");
        this.sessions = sessions;
        this.errors = errors;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationOutput)) {
            return false;
        }
        RegistrationOutput other = (RegistrationOutput) o;
        ErrorResult otherSessions = other.sessions;
        if (!Intrinsics.areEqual(this.sessions, otherSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(errors, other.errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(isLoading, other.isLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null sessions counts as 0 before the multiplication by 31.
        int result = (sessions == null ? 0 : sessions.hashCode()) * 31;
        // errors is folded in through ObjectHelpers.hashWith with 31, and the hash of isLoading is
        // added last, in the same field order that equals checks.
        int combined = ObjectHelpers.hashWith(errors, result, 31);
        return isLoading.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text starts with Output( rather than the class name.
        return ObjectHelpers.appendAndClose(new StringBuilder("Output(sessions=").append(sessions).append(", errors=").append(errors)
                .append(", isLoading="), isLoading, ")");
    }
}
