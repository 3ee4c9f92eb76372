package app.model;

import java.util.ArrayList;

/**
 * getPosition is boxed and may be null; the lists are raw ArrayLists.
 */
public interface QuestionGroup {
    String getDescription();

    Integer getPosition();

    ArrayList getAnswers();

    String getKey();

    String getTitle();

    ArrayList getOptions();

    String getGroupType();
}
