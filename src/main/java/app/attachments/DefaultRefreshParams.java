/*
 * A ToggleOption whose isChecked always answers true, with value equality: every
 * DefaultRefreshParams equals every other and shares one fixed hash code, whatever flags the
 * constructor got.
 */
package app.attachments;

public final class DefaultRefreshParams extends ToggleOption {
    @Override
    public final boolean isChecked() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DefaultRefreshParams;
    }

    @Override
    public final int hashCode() {
        return 39392;
    }

    @Override
    public final String toString() {
        return "DefaultRefreshParams(reload=true, triggeredByUser=true)";
    }

    /**
     * Both flags go to ToggleOption as given, but equals, hashCode and toString ignore them.
     */
    public DefaultRefreshParams(boolean reload, boolean triggeredByUser) {
        super(reload, triggeredByUser);
    }
}
