/*
 * Seven AccessStatus instances with no fields, each created once here; code holding an
 * AccessActive tells which state it has by comparing it with these constants.
 */
package app.model;

public final class AccessActive extends AccessStatus {

    public static final AccessActive ACTIVE = new AccessActive();
    public static final AccessActive COMPLETED = new AccessActive();
    public static final AccessActive PENDING = new AccessActive();
    public static final AccessActive LOCKED = new AccessActive();
    public static final AccessActive EXPIRED = new AccessActive();
    public static final AccessActive SCHEDULED = new AccessActive();
    public static final AccessActive NOT_STARTED = new AccessActive();


}
