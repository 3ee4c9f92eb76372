package app.question;

import app.base.BaseViewModel;
import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import model.QuestionAnswers;

/**
 * The answer a question page holds while it is shown, as the answer set that is saved and sent.
 */
public abstract class QuestionState extends BaseViewModel {

    /**
     * The question answered; set by the page that shows it.
     */
    public QuestionDetails question;

    public abstract OrderedItemSet toAnswers();

    /**
     * Whether the question still needs an answer before it can be submitted.
     */
    public abstract boolean isAnswerMissing();

    /**
     * Puts back an answer saved earlier.
     */
    public abstract void restoreAnswers(OrderedItemSet answers);

    /**
     * The answer to keep for the page: what was given so far.
     */
    public OrderedItemSet currentAnswer() {
        return toAnswers();
    }

    /** The answer set under the name the fill-the-gaps page gives it. */
    public QuestionAnswers getAnswers() {
        return (QuestionAnswers) toAnswers();
    }

    /** Whether an answer is still missing, under the fill-the-gaps page's name. */
    public boolean isIncomplete() {
        return isAnswerMissing();
    }

    /** Puts back a saved answer set, under the fill-the-gaps page's name. */
    public void setAnswers(QuestionAnswers answers) {
        restoreAnswers(answers);
    }
}
