package app.model;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

import java.util.ArrayList;

/**
 * Like QuestionEntry, plus answers and feedback. setChoices is the only mutator, and the boxed
 * scores and id may be null.
 */
public interface QuestionDetails {
    Integer getMinScore();

    void setChoices(OrderedItemSet choices);

    ArrayList getAnswers();

    OrderedItemSet getLeftItems();

    String getFeedbackText();

    Integer getMaxScore();

    OrderedItemSet getRightItems();

    String getHelpText();

    OrderedItemSet getTargetItems();

    Integer getId();

    QuestionType getType();

    QuestionSettings getSettings();

    String getHeading();

    /** The feedback shown for a wrong answer. */
    default String getWrongAnswerFeedback() {
        return getFeedbackText();
    }

    /** The question's choices with the right ones marked ("1"): its target items. */
    default OrderedItemSet getCorrectChoices() {
        return getTargetItems();
    }
}
