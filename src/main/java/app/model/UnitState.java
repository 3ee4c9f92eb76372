/*
 * A state given both as a state code string and as a state string.
 */
package app.model;

public interface UnitState {
    String getStateCode();

    String getState();
}
