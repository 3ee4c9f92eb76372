/*
 * Getters for a report unit: texts, id, code, order, score limit, owner, result and flags, the
 * last grouped in TestReportFlags.
 */
package app.unit;

import owners.UnitOwner;

import results.TestResult;

public interface TestReportUnit {
    String getFeedbackText();
    Integer getSortOrder();
    String getCode();
    String getDescription();
    TestReportFlags getFlags();
    Boolean isPublished();
    int getId();
    String getLabel();
    String getInstructions();
    String getSummary();
    UnitOwner getOwner();
    String getName();
    Integer getMaxScore();
    TestResult getResult();
    String getCategory();
    Boolean isRequired();
}
