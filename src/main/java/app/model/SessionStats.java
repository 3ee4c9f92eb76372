/*
 * A seat count, a code and a version timestamp; UnitPresentation returns these as its footer.
 */
package app.model;

public interface SessionStats {
    Integer getSeatCount();

    String getCode();

    Long getVersionTimestamp();
}
