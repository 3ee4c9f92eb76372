package player;

import app.model.OrderedItemSet;
import app.model.QuestionDetails;
import app.question.BaseQuestionFragment;

/**
 * What a question page is built with: its question, whether it belongs to a survey (answers are
 * taken as given), whether it is the last page, and the answers saved for it.
 */
public final class QuestionCallbacks {
    public final BaseQuestionFragment fragment;
    public final QuestionDetails question;
    public final boolean feedbackEnabled;
    public final boolean lastPage;
    public final OrderedItemSet answers;

    public QuestionCallbacks(BaseQuestionFragment fragment, QuestionDetails question, boolean feedbackEnabled, boolean lastPage, OrderedItemSet answers) {
        this.fragment = fragment;
        this.question = question;
        this.feedbackEnabled = feedbackEnabled;
        this.lastPage = lastPage;
        this.answers = answers;
    }
}
