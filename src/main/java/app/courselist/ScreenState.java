/*
 * Value holder whose equals, hashCode and toString cover both fields, so two states match only
 * when the sortMenuOpen flags match and their RefreshParams are equal field by field.
 */
package app.courselist;

import kotlin.jvm.internal.Intrinsics;

// Course list screen state: whether the sort menu is open and the current refresh parameters.
public final class ScreenState {

    public boolean sortMenuOpen;

    public RefreshParams refreshParams;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenState)) {
            return false;
        } else {
            ScreenState obj = (ScreenState) other;
            if (sortMenuOpen != obj.sortMenuOpen) {
                return false;
            } else
                return Intrinsics.areEqual(refreshParams, obj.refreshParams);
        }
    }

    public final int hashCode() {
        // Calls refreshParams.hashCode() directly, so a null refreshParams, or one with a null
        // category or sort, throws NullPointerException.
        return (sortMenuOpen ? 1231 : 1237) * 31 + refreshParams.hashCode();
    }

    public final String toString() {
        boolean sortMenuOpen = this.sortMenuOpen;
        RefreshParams refreshParams = this.refreshParams;
        StringBuilder sb = new StringBuilder();
        sb.append("State(sortMenuOpen=");
        sb.append(sortMenuOpen);
        sb.append(", refreshParams=");
        sb.append(refreshParams);
        sb.append(")");
        return sb.toString();
    }
}
