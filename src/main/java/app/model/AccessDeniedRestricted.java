/*
 * A single AccessStatus instance with no fields, shared as RESTRICTED.
 */
package app.model;

public final class AccessDeniedRestricted extends AccessStatus {

    public static final AccessDeniedRestricted RESTRICTED = new AccessDeniedRestricted();
}
