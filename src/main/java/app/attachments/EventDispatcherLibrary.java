/*
 * Library part of app.attachments.EventDispatcher (an R8-merged class), moved here unchanged. Out of the build:
 * Media3's ListenerSet (listeners, queued events, release, thread check) and its constructors; media3 is built.
 */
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
 * Constructors and methods here share one dispatcher's listener set, two event queues, a lock and
 * a released flag; every method except addListener checks that it runs on the looper's thread.
 */
final class EventDispatcherLibrary {

    /**
     * Starts with an empty listener set and with thread checking turned on.
     */
    public EventDispatcher(Looper looper, HandlerFactory handlerFactory, IterationCallback callbackInvoker) {
        this(new CopyOnWriteArraySet<>(), looper, handlerFactory, callbackInvoker, true);
    }

    public EventDispatcher(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory handlerFactory,
                           IterationCallback callbackInvoker, boolean b) {
        this.handler = handlerFactory;
        this.listeners = listeners;
        this.callbackInvoker = callbackInvoker;
        // The lock guards only the released flag: addListener reads it and release writes it.
        this.lock = new Object();
        // pendingQueue holds the events being run, and dispatchQueue collects the events queued
        // since the last flush.
        this.pendingQueue = new ArrayDeque<>();
        this.dispatchQueue = new ArrayDeque<>();
        // The handler is bound to the given looper, and verifyCurrentThread later requires calls
        // to come from that looper's thread.
        this.looperHandler = handlerFactory.createHandler(looper,
                new com.instabug.featuresrequest.ui.custom.m_2(1, this));
        this.checkThread = b;
    }

    public void addListener(Object listener) {
        // A null listener throws NullPointerException here, before the lock is taken.
        listener.getClass();
        synchronized (this.lock) {
            // After release, a new listener is dropped without any notice.
            if (!this.released) {
                ((CopyOnWriteArraySet) this.listeners).add(new ListenerEntry(listener));
                return;
            }
        }
    }

    public void flushEvents() {
        verifyCurrentThread();
        ArrayDeque queued = (ArrayDeque) this.dispatchQueue;
        // When nothing is queued, no handler message is posted.
        if (queued.isEmpty()) {
            return;
        }
        LooperHandler looperHandler = (LooperHandler) this.looperHandler;
        // Message 1 goes to the front of the handler's queue only when none is already waiting, so
        // several flushes share one message.
        if (!looperHandler.handler.hasMessages(1)) {
            PooledMessage pooled = LooperHandler.obtainPooledMessage();
            pooled.message = looperHandler.handler.obtainMessage(1);
            Message message = pooled.message;
            looperHandler.handler.sendMessageAtFrontOfQueue(message);
            pooled.recycle();
        }
        ArrayDeque pending = (ArrayDeque) this.pendingQueue;
        // Emptiness is read before the append, and that reading decides whether this call drains
        // the queue.
        boolean empty = pending.isEmpty();
        pending.addAll(queued);
        queued.clear();
        // Re-entrant calls only enqueue; the outermost call drains the queue.
        if (!empty) {
            return;
        }
        // The head is peeked, run and only then removed, so the queue is not empty while an event
        // runs and a nested flush only appends. Example: event A sends B; B lands behind A, A is
        // removed, and this loop then runs B.
        while (!pending.isEmpty()) {
            ((Runnable) pending.peekFirst()).run();
            pending.removeFirst();
        }
    }

    public void queueEvent(int eventFlag, ListenerEvent event) {
        verifyCurrentThread();
        // Copying fixes the recipients at queue time, so listeners added later miss this event.
        // The entries themselves are shared, so marks that release sets on them still show.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet<>((CopyOnWriteArraySet) this.listeners);
        ((ArrayDeque) this.dispatchQueue).add(new EventRunnable(snapshot, eventFlag, event, 4));
    }

    public void release() {
        verifyCurrentThread();
        synchronized (this.lock) {
            // The flag is set under the lock before the loop, so addListener cannot add an entry
            // during the walk and clear.
            this.released = true;
        }
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.listeners) {
            IterationCallback callback = (IterationCallback) this.callbackInvoker;
            entry.released = true;
            // An entry with pending events has them built into one flags value and reported once.
            // The flag is cleared first, so the entry is not reported again here.
            if (entry.pendingEvents) {
                entry.pendingEvents = false;
                EventFlags flags = entry.flagsBuilder.build();
                callback.onFinished(entry.listener, flags);
            }
        }
        ((CopyOnWriteArraySet) this.listeners).clear();
    }

    public void sendEvent(int eventFlag, ListenerEvent event) {
        // Queueing and then flushing runs this event right away, after any events queued earlier.
        // When called from inside a running event, it runs behind that event.
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public void verifyCurrentThread() {
        // The check is skipped when the dispatcher was built with checking off.
        if (!this.checkThread) {
            return;
        }
        // The state check fails when the call comes from any thread other than the looper's.
        Checks.checkState(Thread.currentThread()
                == ((LooperHandler) this.looperHandler).handler.getLooper().getThread());
    }
}
