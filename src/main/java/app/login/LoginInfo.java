/*
 * A mutable holder for one sign-in attempt, where domain, username and password must be non-null
 * and the branch may be null. Equality compares all four fields, and hashCode folds them in the
 * same order. isComplete tells whether the text fields are enough to sign in with.
 */
package app.login;

import com.ixnolor.android.core.platform.data.entities.generated.domain.BranchJson;

import io.realm.StringOutlines;
import kotlin.jvm.internal.Intrinsics;

public final class LoginInfo {
    /**
     * The only nullable field: hashCode maps null to 0, and equals treats two nulls as equal.
     */
    public BranchJson branch;
    public String domain;
    public String password;
    public String username;

    public LoginInfo(String str, BranchJson branchJson, String str2, String str3) {
        // These checks run only at construction. The public fields can be reassigned later without
        // any check.
        Intrinsics.checkNotNullParameter(str, "domain");
        Intrinsics.checkNotNullParameter(str2, "username");
        Intrinsics.checkNotNullParameter(str3, "password");
        this.domain = str;
        this.branch = branchJson;
        this.username = str2;
        this.password = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginInfo)) {
            return false;
        }
        LoginInfo loginInfo = (LoginInfo) obj;
        if (!Intrinsics.areEqual(this.domain, loginInfo.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branch, loginInfo.branch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, loginInfo.username) || !Intrinsics.areEqual(this.password, loginInfo.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order domain, branch, username, password. The running value is
        // multiplied by 31, username goes through StringOutlines.hashStep, and password is added
        // last, keeping the hash consistent with equals.
        int hashCode = this.domain.hashCode() * 31;
        BranchJson branchJson = this.branch;
        int hc;
        if (branchJson == null) {
            hc = 0;
        } else {
            hc = branchJson.hashCode();
        }
        return this.password.hashCode() + StringOutlines.hashStep(this.username, (hashCode + hc) * 31, 31);
    }

    @Override
    public final String toString() {
        String str = this.domain;
        BranchJson branchJson = this.branch;
        String str2 = this.username;
        String str3 = this.password;
        StringBuilder sb = new StringBuilder();
        sb.append("LoginInfo(domain=");
        sb.append(str);
        sb.append(", branch=");
        sb.append(branchJson);
        sb.append(", username=");
        sb.append(str2);
        sb.append(", password=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    /** Whether there is a domain, a username and a password to sign in with. */
    public final boolean isComplete() {
        // Domain and username need text that survives trim, but the password only needs one
        // character. For example, a domain of " " fails while a password of " " passes.
        return !domain.trim().isEmpty() && !username.trim().isEmpty() && !password.isEmpty();
    }
}
