package app.support;

import app.attachments.AnswerAnalysisRenderer;
import app.attachments.QuestionValidationResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import java.util.List;

/**
 * R8-merged mapping lambda of the test report, written from its caller: kind 10 joins the
 * questions' parts of the report, in question order, into one page (the article page with the
 * feedback script).
 */
public final class TaskDispatcher implements Function {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public TaskDispatcher(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object apply(Object results) {
        AnswerAnalysisRenderer renderer = (AnswerAnalysisRenderer) owner;
        StringBuilder body = new StringBuilder();
        for (QuestionValidationResult result : (List<QuestionValidationResult>) results) {
            body.append(result.html).append('\n');
        }
        body.append(renderer.htmlConstants.feedbackScript);
        return Observable.just(renderer.htmlConstants.buildDocument(body.toString(), false));
    }
}
