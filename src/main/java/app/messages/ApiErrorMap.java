/*
 * Builds a fixed table from each ApiErrorCategory constant's ordinal to a small case number, 1
 * through 15, so other code can branch on a category with a switch over plain ints. The table is
 * filled once, when the class initializes, and is never changed after that.
 */
package app.messages;

import com.ixnolor.android.core.domain.entities.server.ApiErrorCategory;

public abstract class ApiErrorMap {
    /**
     * Indexed by ApiErrorCategory.ordinal(). A slot left at 0 matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$com$ixnolor$android$core$domain$entities$server$ApiErrorCategory;

    static {
        // Sized to the number of constants the enum has at run time, so every present constant's
        // ordinal is in range.
        int[] is = new int[ApiErrorCategory.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time only
        // raises NoSuchFieldError for that one line. The error is swallowed, that slot stays 0,
        // and the later assignments still run: if client_too_old were absent, security_error would
        // still get 6.
        try {
            is[ApiErrorCategory.token_expired_error.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.invalid_request_error.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.forbidden.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.client_too_old.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.security_error.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.invalid_password_error.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.locked_error.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.attachment_file_type_invalid.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_access_expired.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_access_cancelled.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_access_denied.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_not_active.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_access_pending_start.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[ApiErrorCategory.course_access_missing_prerequisites.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The array is published to the static field only after all fifteen assignments have been
        // attempted.
        $SwitchMap$com$ixnolor$android$core$domain$entities$server$ApiErrorCategory = is;
    }
}
