package id;

import java.util.concurrent.atomic.AtomicInteger;

/** Hands out ids for answers that have no target of their own: each call gives a new one. */
public final class IdProvider {

    private static final AtomicInteger LAST = new AtomicInteger();

    private IdProvider() {
    }

    public static int next() {
        return LAST.incrementAndGet();
    }
}
