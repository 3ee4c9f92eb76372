/*
 * A DomainStep value carrying an optional LoginError. Two instances are equal when their errors
 * are equal, including when both are null, and hash and text form use only that error.
 */
package app.login;

import errors.LoginError;

import kotlin.jvm.internal.Intrinsics;

public final class SsoOnly extends DomainStep {
    /**
     * Null is allowed here: hashCode then returns 0 and toString prints null.
     */
    public final LoginError loginError;

    public SsoOnly(LoginError loginError) {
        this.loginError = loginError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoOnly)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginError, ((SsoOnly) obj).loginError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LoginError loginError = this.loginError;
        if (loginError == null) {
            return 0;
        }
        return loginError.hashCode();
    }

    @Override
    public final String toString() {
        return "SsoOnly(loginError=" + this.loginError + ")";
    }
}
