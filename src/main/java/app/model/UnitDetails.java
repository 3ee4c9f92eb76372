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

    /*
     * The SCORM runtime data the launcher page hands the package (app.core.TaskDispatcher 4): none is stored with the
     * details, so a package starts afresh.
     */
    default String getSuspendData() {
        return null;
    }

    default String getStudentName() {
        return null;
    }

    default Integer getStudentId() {
        return null;
    }

    default String getLessonLocation() {
        return null;
    }

    default String getLessonStatus() {
        return null;
    }

    default String getTotalTime() {
        return null;
    }

    default Boolean getObjectives() {
        return null;
    }

    default String getDataFromLms() {
        return null;
    }

    default String getCommitUrl() {
        return null;
    }
}
