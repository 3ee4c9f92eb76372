package app.login;

import app.core.bridge.InstabugUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * This domain step carries an optional loginError. Equality and hashing use only that field, and
 * null hashes to 0, so two instances built with null are equal and hash alike.
 */
public final class SsoOnly extends DomainStep {
    public final InstabugUtils loginError;

    public SsoOnly(InstabugUtils instabugUtils) {
        this.loginError = instabugUtils;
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
        InstabugUtils instabugUtils = this.loginError;
        if (instabugUtils == null) {
            return 0;
        }
        return instabugUtils.hashCode();
    }

    @Override
    public final String toString() {
        return "SsoOnly(loginError=" + this.loginError + ")";
    }
}
