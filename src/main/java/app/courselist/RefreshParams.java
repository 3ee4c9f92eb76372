/*
 * Holds the five values of a course list refresh with value semantics: equals and hashCode cover
 * all five fields and toString prints them. As a ToggleOption, it reports triggeredByUser as its
 * checked state.
 */
package app.courselist;

import app.attachments.ToggleOption;

import com.ixnolor.android.core.application.app.settings.CourseListSort;

import kotlin.jvm.internal.Intrinsics;

// Parameters of a course list refresh.
public final class RefreshParams extends ToggleOption {

    public String category;

    public CourseListSort sort;

    public boolean reload;

    public boolean triggeredByUser;

    public boolean isFirstAppearance;

    /**
     * The initialChecked passed to the constructor goes only to the superclass and has no effect
     * on this result.
     */
    @Override
    public final boolean isChecked() {
        return triggeredByUser;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefreshParams)) {
            return false;
        } else {
            RefreshParams obj = (RefreshParams) other;
            if (!Intrinsics.areEqual(category, obj.category)) {
                return false;
            } else if (sort != obj.sort) {
                return false;
            } else if (reload != obj.reload) {
                return false;
            } else if (triggeredByUser != obj.triggeredByUser) {
                return false;
            } else
                return isFirstAppearance == obj.isFirstAppearance;
        }
    }

    public final int hashCode() {
        // Booleans add 1231 or 1237, as Boolean.hashCode does. Each term is multiplied by 31 once
        // per later term, so reload is scaled by 961: two instances differing only in reload
        // differ by 6 × 961 = 5766, modulo int overflow.
        return (((category.hashCode() * 31 + sort.hashCode()) * 31 + (reload ? 1231 : 1237)) * 31 + (triggeredByUser ? 1231 : 1237)) * 31
                + (isFirstAppearance ? 1231 : 1237);
    }

    public final String toString() {
        String genericCategoryLiteral = category;
        CourseListSort sort = this.sort;
        boolean reload = this.reload;
        boolean triggeredByUser = this.triggeredByUser;
        boolean isFirstAppearance = this.isFirstAppearance;
        StringBuilder sb = new StringBuilder();
        // The label reads genericCategoryLiteral although the field is category, so logs show that
        // name.
        sb.append("RefreshParams(genericCategoryLiteral=");
        sb.append(genericCategoryLiteral);
        sb.append(", sort=");
        sb.append(sort);
        sb.append(", reload=");
        sb.append(reload);
        sb.append(", triggeredByUser=");
        sb.append(triggeredByUser);
        sb.append(", isFirstAppearance=");
        sb.append(isFirstAppearance);
        sb.append(")");
        return sb.toString();
    }

    /**
     * isFirstAppearance takes its argument.
     * Other fields keep their Java defaults (null, false). Callers must assign category and sort before
     * hashing.
     */
    public RefreshParams(boolean initialChecked, boolean isFirstAppearance) {
        super(initialChecked, isFirstAppearance);
        this.isFirstAppearance = isFirstAppearance;
    }
}
