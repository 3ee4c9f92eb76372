/*
 * Holds a task and a callback; run locks this instance and passes a v_2 built from 11 and this
 * object to c_2.l.
 */
package app.worker;

import callbacks.TaskCallback;

import com.instabug.library.v_2;

public final class DeferredRunnable implements Runnable {

    public final MultiPurposeTask handler;
    public final TaskCallback callback;

    public DeferredRunnable(MultiPurposeTask handler, TaskCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public synchronized void run() {
        com.instabug.library.util.threading.c_2.l(new v_2(11, this));
    }
}
