/*
 * A single label string; UnitEntity returns one as its category label.
 */
package app.model;

public interface Labeled {
    String getLabel();
}
