/*
 * A unit's boxed view and completion counts, plus a last-viewed label.
 */
package app.model;

public interface UnitMetrics {
    Integer getViewCount();

    Integer getCompletionCount();

    String getLastViewedLabel();
}
