package app.attachments;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import app.events.EventRunnable;
import app.media.common.EventFlags;
import app.media.util.Checks;
import app.media.util.HandlerFactory;
import app.media.util.IterationCallback;
import app.media.util.ListenerEntry;
import app.media.util.ListenerEvent;
import app.media.util.LooperHandler;
import app.media.util.PooledMessage;
import app.util.ListHelper;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import session.model.CourseHolder;

/**
 * The constructor decides how this is used. The nine-argument form renders one question's report
 * HTML in apply. The looper form queues events and dispatches them to listeners on one looper
 * thread. Field names fit only the second use.
 */
public final class EventDispatcher implements Function {
    public boolean released;
    public final Object handler;
    public final boolean checkThread;
    public final Object looperHandler;
    public final Object callbackInvoker;
    public final Serializable listeners;
    public final Serializable dispatchQueue;
    public final Object lock;
    public final Serializable pendingQueue;

    /**
     * In this form, released is the show-status flag and checkThread the correctness flag.
     * looperHandler is the Context for string lookups, listeners the heading text, pendingQueue
     * the text before the analysis, and dispatchQueue and lock hold the question and answer
     * values.
     */
    public EventDispatcher(boolean released, AnswerAnalysisRenderer handler,
                           boolean checkThread, Context looperHandler,
                           QuestionValidationResult callbackInvoker,
                           String listeners, CourseHolder dispatchQueue,
                           String pendingQueue, CourseHolder lock) {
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

    public EventDispatcher(Looper looper, HandlerFactory handlerFactory, IterationCallback callbackInvoker) {
        this(new CopyOnWriteArraySet<>(), looper, handlerFactory, callbackInvoker, true);
    }

    public EventDispatcher(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory handlerFactory,
                           IterationCallback callbackInvoker, boolean b) {
        this.handler = handlerFactory;
        this.listeners = listeners;
        this.callbackInvoker = callbackInvoker;
        this.lock = new Object();
        this.pendingQueue = new ArrayDeque<>();
        this.dispatchQueue = new ArrayDeque<>();
        this.looperHandler = handlerFactory.createHandler(looper,
                new com.instabug.featuresrequest.ui.custom.m_2(1, this));
        this.checkThread = b;
    }

    public void addListener(Object listener) {
        // Throws NullPointerException for a null listener before it can enter the set.
        listener.getClass();
        synchronized (this.lock) {
            // Once released, new listeners are dropped without error.
            if (!this.released) {
                ((CopyOnWriteArraySet) this.listeners).add(new ListenerEntry(listener));
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        String analysis = (String) o;
        Intrinsics.checkNotNullParameter(analysis, "analysis");
        String statusClass = "color-success";
        boolean isCorrect = this.checkThread;
        // handler must be non-null; the getClass calls below only check that.
        AnswerAnalysisRenderer renderer = (AnswerAnalysisRenderer) this.handler;
        boolean showVerbose = this.released;
        if (showVerbose) {
            renderer.getClass();
            // Without status display the heading keeps color-success even for a wrong answer.
            if (isCorrect == false) {
                statusClass = "color-failure";
            }
        } else {
            renderer.getClass();
        }

        String indicator = "";
        if (showVerbose) {
            Context context = (Context) this.looperHandler;
            if (isCorrect == true) {
                indicator = ListHelper.concat("<span class=\"indicator-correct\">",
                        context.getString(2131887136), "</span>");
            } else {
                indicator = ListHelper.concat("<span class=\"indicator-incorrect\">",
                        context.getString(2131887137), "</span>");
            }
        }

        QuestionValidationResult result = (QuestionValidationResult) this.callbackInvoker;
        Object questionText = ((CourseHolder) this.dispatchQueue).value;
        Object answerText = ((CourseHolder) this.lock).value;
        // Each fragment sits on its own indented line. trimIndent drops the blank first and last
        // lines and the smallest shared indent. The div lines have 12 spaces, so they end at
        // column 0 and inner lines at 4. A value holding less-indented lines of its own lowers
        // that shared indent.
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
        // The HTML is written onto the passed result, and that same instance is returned.
        result.html = StringsKt.trimIndent(sb.toString());
        return result;
    }

    public void flushEvents() {
        // With checkThread set, this must run on the handler's looper thread.
        verifyCurrentThread();
        ArrayDeque queued = (ArrayDeque) this.dispatchQueue;
        if (queued.isEmpty()) {
            return;
        }
        LooperHandler looperHandler = (LooperHandler) this.looperHandler;
        // At most one message 1 waits in the queue, and it goes to the front.
        if (!looperHandler.handler.hasMessages(1)) {
            PooledMessage pooled = LooperHandler.obtainPooledMessage();
            pooled.message = looperHandler.handler.obtainMessage(1);
            Message message = pooled.message;
            looperHandler.handler.sendMessageAtFrontOfQueue(message);
            pooled.recycle();
        }
        ArrayDeque pending = (ArrayDeque) this.pendingQueue;
        // Read before adding: a non-empty pending queue means an outer call is already draining
        // it.
        boolean empty = pending.isEmpty();
        pending.addAll(queued);
        queued.clear();
        // Re-entrant calls only enqueue; the outermost call drains the queue.
        if (!empty) {
            return;
        }
        // Each event stays at the head while it runs and is removed only after. A flush from
        // inside it therefore sees pending as non-empty and only appends.
        while (!pending.isEmpty()) {
            ((Runnable) pending.peekFirst()).run();
            pending.removeFirst();
        }
    }

    public void queueEvent(int eventFlag, ListenerEvent event) {
        verifyCurrentThread();
        // Listeners are captured when the event is queued; adding or removing one later does not
        // change who receives it.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.listeners);
        ((ArrayDeque) this.dispatchQueue).add(new EventRunnable(snapshot, eventFlag, event, 4));
    }

    public void release() {
        verifyCurrentThread();
        synchronized (this.lock) {
            // Set under the lock, so addListener stops adding before the set is walked and
            // cleared.
            this.released = true;
        }
        // Each entry is marked released. One with pendingEvents gets a single final onFinished
        // with its built flags before the set is cleared.
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.listeners) {
            IterationCallback callback = (IterationCallback) this.callbackInvoker;
            entry.released = true;
            if (entry.pendingEvents) {
                entry.pendingEvents = false;
                EventFlags flags = entry.flagsBuilder.build();
                callback.onFinished(entry.listener, flags);
            }
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    public void sendEvent(int eventFlag, ListenerEvent event) {
        // When called during dispatch, the event runs after those already pending rather than
        // nested.
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public void verifyCurrentThread() {
        if (!this.checkThread) {
            return;
        }
        Checks.checkState(Thread.currentThread()
                == ((LooperHandler) this.looperHandler).handler.getLooper().getThread());
    }
}
