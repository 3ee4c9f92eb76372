/*
 * Wraps one question's rendered answer analysis into a report block of HTML and stores it on that
 * question's validation result. The constructor captures everything the block needs. apply, the
 * RxJava Function entry point, takes the analysis string, reads the captured values, assembles the
 * markup and returns the same result object, now carrying the HTML.
 */
package app.attachments;

import android.content.Context;
import app.R;

import java.io.Serializable;

import helpers.ListHelper;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import session.model.CourseHolder;

public final class EventDispatcher implements Function {
    /**
     * When true, the block gets a correctness indicator and its status color follows checkThread.
     * When false, it is always colored as success.
     */
    public boolean released;
    public final Object handler;
    /**
     * Whether the answer was right; it is read only when released is true.
     */
    public final boolean checkThread;
    public final Object looperHandler;
    public final Object callbackInvoker;
    public final Serializable listeners;
    public final Serializable dispatchQueue;
    public final Object lock;
    public final Serializable pendingQueue;

    public EventDispatcher(boolean released, AnswerAnalysisRenderer handler,
                           boolean checkThread, Context looperHandler,
                           QuestionValidationResult callbackInvoker,
                           String listeners, CourseHolder dispatchQueue,
                           String pendingQueue, CourseHolder lock) {
        // Arguments are kept as given, and apply casts each field back to the type passed here.
        this.released = released;
        this.handler = handler;
        this.checkThread = checkThread;
        this.looperHandler = looperHandler;
        this.callbackInvoker = callbackInvoker;
        this.listeners = listeners;
        this.dispatchQueue = dispatchQueue;
        this.pendingQueue = pendingQueue;
        this.lock = lock;
    }

    @Override
    public Object apply(Object o) {
        String analysis = (String) o;
        Intrinsics.checkNotNullParameter(analysis, "analysis");
        // Worked cases: released true with checkThread false gives color-failure, and every other
        // combination keeps color-success.
        String statusClass = "color-success";
        boolean isCorrect = this.checkThread;
        AnswerAnalysisRenderer renderer = (AnswerAnalysisRenderer) this.handler;
        boolean showVerbose = this.released;
        if (showVerbose) {
            renderer.getClass();
            if (isCorrect == false) {
                statusClass = "color-failure";
            }
        } else {
            renderer.getClass();
        }

        // Stays empty unless released, in which case it holds a span with the localized correct or
        // incorrect label.
        String indicator = "";
        if (showVerbose) {
            Context context = (Context) this.looperHandler;
            if (isCorrect == true) {
                indicator = ListHelper.concat("<span class=\"indicator-correct\">",
                        context.getString(R.string.test_answer_correct), "</span>");
            } else {
                indicator = ListHelper.concat("<span class=\"indicator-incorrect\">",
                        context.getString(R.string.test_answer_incorrect), "</span>");
            }
        }

        QuestionValidationResult result = (QuestionValidationResult) this.callbackInvoker;
        Object questionText = ((CourseHolder) this.dispatchQueue).value;
        Object answerText = ((CourseHolder) this.lock).value;
        // Lines go in a fixed order: the div opening with the result's index as id, the label span
        // holding listeners, the indicator, the value of dispatchQueue, the pendingQueue text, the
        // analysis, and the value of lock.
        StringBuilder sb = new StringBuilder();
        sb.append('\n');
        sb.append("            ");
        sb.append("<div id=\"" + result.index + "\" class=\"report\">");
        sb.append('\n');
        sb.append("                ");
        sb.append("<span class=\"question-indexed " + statusClass + "\">");
        sb.append('\n');
        sb.append("                    ");
        sb.append((String) this.listeners);
        sb.append('\n');
        sb.append("                ");
        sb.append("</span>");
        sb.append('\n');
        sb.append("                ");
        sb.append(indicator);
        sb.append('\n');
        sb.append("                ");
        sb.append(questionText);
        sb.append('\n');
        sb.append("                ");
        sb.append((String) this.pendingQueue);
        sb.append('\n');
        sb.append("                ");
        sb.append(analysis);
        sb.append('\n');
        sb.append("                ");
        sb.append(answerText);
        sb.append('\n');
        sb.append("            ");
        sb.append("</div>");
        sb.append('\n');
        sb.append("            ");
        // trimIndent drops the blank first and last lines. When no inserted value spans lines, it
        // also removes the shared 12-space indent, so the div starts at column 0 and its contents
        // at 4. The text is written onto the result object itself.
        result.html = StringsKt.trimIndent(sb.toString());
        return result;
    }

}
