package app.feedback.view;

import app.attachments.AnswerAnalysisRenderer;
import app.attachments.EventDispatcher;
import app.attachments.QuestionOrChildQuestionData;
import app.attachments.QuestionValidationResult;
import app.model.QuestionDetails;
import app.model.UnitEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import session.model.CourseHolder;

/**
 * R8-merged mapping lambda of the test report, written from its caller: kind 2 turns the check of
 * one question's answer (a Boolean) into that question's part of the report: its number and
 * heading, correct or incorrect, the choices with the given and the right ones marked, and the
 * question's feedback, rendered by EventDispatcher.
 */
public final class TaskHolder implements Function {
    public final AnswerAnalysisRenderer renderer;
    public final UnitEntity unit;
    public final QuestionDetails question;
    public final int index;
    public final int kind;

    public TaskHolder(AnswerAnalysisRenderer renderer, UnitEntity unit, QuestionDetails question, int index, int kind) {
        this.renderer = renderer;
        this.unit = unit;
        this.question = question;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object apply(Object checked) {
        boolean isCorrect = (Boolean) checked;
        QuestionValidationResult result = new QuestionValidationResult(question, isCorrect, index);
        CourseHolder questionText = new CourseHolder(0);
        questionText.value = question.getHeading() != null ? question.getHeading() : "";
        CourseHolder feedbackText = new CourseHolder(0);
        feedbackText.value = question.getFeedbackText() != null ? question.getFeedbackText() : "";
        String analysis = AnswerAnalysisRenderer.buildAnswersAnalysis(
                new QuestionOrChildQuestionData(question.getRightItems(), question.getCorrectChoices(), question.getLeftItems()), true, true);
        return Observable.just(analysis).map(new EventDispatcher(true, renderer, isCorrect, renderer.context, result,
                String.valueOf(index + 1), questionText, "", feedbackText));
    }
}
