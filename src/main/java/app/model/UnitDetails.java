package app.model;

/**
 * Boxed returns like isLocked and getDurationMinutes may be null; check before unboxing.
 */
public interface UnitDetails {
    QuestionGroup getProgress();

    String getThumbnailUrl();

    String getStatus();

    Boolean isLocked();

    String getAuthorName();

    String getSummary();

    String getTitle();

    String getSubtitle();

    Integer getDurationMinutes();

    /** The version is not stored with the details; none is known. */
    default String getVersion() {
        return null;
    }

    String getGroupName();
}
