/*
 * A course unit with its identity, type, name, text and code; its completion method and status;
 * point bounds, attempts and rating. It also links availability, access, contents, presentation,
 * settings and assignment. Most members are read-only, but sort order, last-accessed time,
 * completion status, rating and code have setters, and reset is also available. Many flags are
 * boxed, so null must be told apart from false.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.UnitCompletionMethod;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitServerType;
import com.ixnolor.android.core.domain.entities.unit.UnitType;

import java.util.ArrayList;
import java.util.List;

public interface UnitEntity {

    boolean isAvailable();

    UnitContents getContents();

    Integer getMaxPoints();

    Integer getMinPoints();

    UnitPresentation getPresentation();

    Long getCreatedAt();

    Labeled getCategoryLabel();

    Boolean isFree();

    Boolean isPrivate();

    void setSortOrder(Integer order);

    ArrayList getTags();

    Integer getGroupCount();

    Boolean isCompleted();

    Boolean isEnabled();

    Boolean isHidden();

    Availability getAvailability();

    Boolean isFeatured();

    List getCompletionSteps();

    Float getRating();

    String getCode();

    UnitCompletionMethod getCompletionMethod();

    Integer getMaxAttempts();

    String getSubtitle();

    UnitAccess getAccess();

    String getThumbnailUrl();

    UnitType getUnitType();

    Boolean isSubscribed();

    int getId();

    String getName();

    UnitServerType getServerType();

    UnitCompletionStatus getCompletionStatus();

    Integer getPosition();

    void setLastAccessed(Long timestamp);

    void setCompletionStatus(UnitCompletionStatus status);

    AnswerHolder getAssignment();

    void reset();

    Integer getSortIndex();

    QuestionSettings getQuestionSettings();

    String getSlugText();

    String getDescriptionText();

    void setRating(Float rating);

    String getNote();

    Boolean isExpired();

    void setCode(String code);

    UnitHeader getBaseInfo();

    /** The unit's settings, under the name the test screen gives them. */
    default QuestionSettings getSettings() {
        // This delegates straight to getQuestionSettings, so both names return the same settings
        // unless getSettings itself is overridden.
        return getQuestionSettings();
    }

    /** The attempts the learner has made at the unit (a test's or survey's); none known by default. */
    default Integer getAttemptsTaken() {
        // Null means the count is unknown rather than zero, so check for null before comparing it
        // with getMaxAttempts.
        return null;
    }
}
