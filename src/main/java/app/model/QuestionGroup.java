package app.model;

import java.util.ArrayList;

/**
 * getPosition is boxed and may be null.
 */
public interface QuestionGroup {
    String getDescription();

    Integer getPosition();

    ArrayList<? extends UnitStatusSummary> getAnswers();

    String getKey();

    String getTitle();

    ArrayList<? extends Attachment> getOptions();

    String getGroupType();
}
