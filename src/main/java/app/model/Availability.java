/*
 * A boxed start date and a boxed enabled flag, so callers must handle null for both.
 */
package app.model;

public interface Availability {
    Long getStartDate();

    Boolean isEnabled();
}
