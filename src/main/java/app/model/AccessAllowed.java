/*
 * A single AccessStatus instance with no fields, shared as ALLOWED.
 */
package app.model;

public final class AccessAllowed extends AccessStatus {

    public static final AccessAllowed ALLOWED = new AccessAllowed();
}
