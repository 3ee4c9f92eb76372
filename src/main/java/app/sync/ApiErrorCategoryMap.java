/*
 * Builds a lookup table from each ApiErrorCategory ordinal to a small case number, 1 through 15,
 * so that a switch can branch on categories by integer. The table is filled once when the class
 * loads and is then read through SWITCH_MAP.
 */
package app.sync;

import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;

// Maps each ApiErrorCategory ordinal to the case number used by switch statements over it.
public abstract class ApiErrorCategoryMap {
    /**
     * Indexed by ordinal. A slot left at 0 matches no case, so that category falls through to the
     * switch's default branch.
     */
    public static final int[] SWITCH_MAP;

    static {
        // Sized to the enum as it is loaded at run time, so every ordinal is a valid index.
        int[] cases = new int[ApiErrorCategory.values().length];
        // Each assignment has its own try. A constant absent from the loaded enum then raises
        // NoSuchFieldError for that entry alone, leaving its slot at 0 while the other entries are
        // still filled; for example, course_not_active still gets 4.
        try {
            cases[ApiErrorCategory.course_access_expired.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.course_access_cancelled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.course_access_denied.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.course_not_active.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.course_access_pending_start.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.course_access_missing_prerequisites.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.unknown.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.forbidden.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.client_too_old.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.security_error.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.token_expired_error.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.invalid_request_error.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.invalid_password_error.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.attachment_file_type_invalid.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ApiErrorCategory.locked_error.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = cases;
    }
}
