/*
 * A string id and an icon name, with RatingSummary statistics.
 */
package app.model;

public interface UnitStatusSummary {
    String getIconName();

    String getId();

    RatingSummary getStatistics();
}
