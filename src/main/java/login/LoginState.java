/*
 * Mutable holder for a login domain and login type, with equals, hashCode and toString over both
 * fields.
 */
package login;

import com.ixnolor.android.core.application.ui.login.LoginType;
import kotlin.jvm.internal.Intrinsics;

public final class LoginState {
    public String domain;
    public LoginType loginType;

    public LoginState() {}


    public final boolean equals(Object object) {
        boolean z = this == object || object instanceof LoginState
                && Intrinsics.areEqual(this.domain, ((LoginState) object).domain) && this.loginType == ((LoginState) object).loginType;
        return z;
    }

    public final int hashCode() {
       // Both fields must be set before hashing, because a null domain or loginType throws here,
       // while equals accepts a null domain through areEqual.
       int hash = this.domain.hashCode();
       return hash * 31 + this.loginType.hashCode();
    }

    public final String toString() {
        return "State(domain=" + this.domain + ", loginType=" + this.loginType + ")";
    }
}
