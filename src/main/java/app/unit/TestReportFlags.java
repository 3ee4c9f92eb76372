/*
 * Getters for a unit's yes-or-no flags, returned as boxed Boolean so each may also be null.
 */
package app.unit;

public interface TestReportFlags {
    Boolean isAnswered();
    Boolean isTimed();
    Boolean isCompleted();
    Boolean isHidden();
    Boolean isSurvey();
    Boolean isGraded();
    Boolean isReviewable();
    Boolean isPassed();
    Boolean isOptional();
    Boolean isLocked();
    Boolean isShuffled();
    Boolean isRequiredForNext();
    Boolean isPublishedFlag();
}
