/*
 * A unit's base information, reduced to one header text.
 */
package app.model;

public interface UnitHeader {
    String getHeaderText();
}
