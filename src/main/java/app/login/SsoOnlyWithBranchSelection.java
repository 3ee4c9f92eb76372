/*
 * A DomainStep value wrapping a DomainInfoJson, built like CredentialsEntry but as a separate
 * class. Because of that, the two never compare equal even when they hold the same domain info.
 */
package app.login;

import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainInfoJson;

import kotlin.jvm.internal.Intrinsics;

public final class SsoOnlyWithBranchSelection extends DomainStep {
    public final DomainInfoJson domainInfo;

    public SsoOnlyWithBranchSelection(DomainInfoJson domainInfoJson) {
        this.domainInfo = domainInfoJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoOnlyWithBranchSelection)) {
            return false;
        }
        // The instanceof check above limits equality to this class. Equal domain info, including
        // two nulls, makes two steps equal.
        if (!Intrinsics.areEqual(this.domainInfo, ((SsoOnlyWithBranchSelection) obj).domainInfo)) {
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
        // Delegates to DomainInfoJson's own hash, which keeps it consistent with the areEqual
        // comparison in equals.
        return domainInfoJson.hashCode();
    }

    @Override
    public final String toString() {
        return "SsoOnlyWithBranchSelection(domainInfo=" + this.domainInfo + ")";
    }
}
