/*
 * One question's id, type, heading, help text, score bounds, settings, and left, right and target
 * item sets; of these, only the choices can be set.
 */
package app.model;

import com.ixnolor.android.core.domain.entities.unit.QuestionType;

public interface QuestionEntry {
    Integer getMinScore();

    void setChoices(OrderedItemSet choices);

    OrderedItemSet getLeftItems();

    Integer getMaxScore();

    OrderedItemSet getRightItems();

    String getHelpText();

    OrderedItemSet getTargetItems();

    Integer getId();

    QuestionType getType();

    QuestionSettings getSettings();

    String getHeading();
}
