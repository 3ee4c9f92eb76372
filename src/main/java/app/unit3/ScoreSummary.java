package app.unit3;

/**
 * Only getters; nothing can be changed through this type.
 */
public interface ScoreSummary {
    String getMessage();
    int getId();
    String getSubtitle();
    String getTitle();
    String getStatus();
    boolean isVisible();
}
