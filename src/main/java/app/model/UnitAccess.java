/*
 * Wraps a unit's UnitDetails; UnitEntity returns it as the unit's access.
 */
package app.model;

public interface UnitAccess {
    UnitDetails getDetails();
}
