package model;

import app.model.KeyValueEntry;

/**
 * One answer of a question's answer set: its id and the value given.
 */
public interface AnswerChoice extends KeyValueEntry {
}
