/*
 * Getters for a score summary's id, texts, status and visibility.
 */
package app.unit;

public interface ScoreSummary {
    String getMessage();
    int getId();
    String getSubtitle();
    String getTitle();
    String getStatus();
    boolean isVisible();
}
