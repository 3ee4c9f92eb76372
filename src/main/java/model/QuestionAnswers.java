package model;

import app.model.OrderedItemSet;

/**
 * A question's answer set as the fill-the-gaps page keeps it: one choice per gap, in gap order.
 */
public interface QuestionAnswers extends OrderedItemSet {
}
