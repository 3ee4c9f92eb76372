/*
 * A DomainStep value that carries the DomainInfoJson for the credentials step. Equality, hash and
 * text form all rest on that one field, so two entries with equal domain info are interchangeable
 * as keys or in comparisons.
 */
package app.login;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsEntry extends DomainStep {
    /**
     * May be null because the constructor does no check. Each of equals, hashCode and toString
     * handles null.
     */
    public final DomainInfoJson domainInfo;

    public CredentialsEntry(DomainInfoJson domainInfoJson) {
        this.domainInfo = domainInfoJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CredentialsEntry)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, which matches hashCode returning 0 for
        // null.
        if (!Intrinsics.areEqual(this.domainInfo, ((CredentialsEntry) obj).domainInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DomainInfoJson domainInfoJson = this.domainInfo;
        if (domainInfoJson == null) {
            return 0;
        }
        return domainInfoJson.hashCode();
    }

    @Override
    public final String toString() {
        return "CredentialsEntry(domainInfo=" + this.domainInfo + ")";
    }
}
