/*
 * A UnitState, with summary lines given as a QuestionGroup.
 */
package app.model;

public interface UnitSummaryBlock {
    UnitState getStateInfo();

    QuestionGroup getSummaryLines();
}
