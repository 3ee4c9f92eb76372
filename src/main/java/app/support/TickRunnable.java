package app.support;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable the unit screens post to a Handler; the kind picks what it runs. Kind 0 (CallbackDispatcher 17's
 * delayed action) runs the Function0 it holds.
 */
public final class TickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Function0) this.target).invoke();
    }
}
