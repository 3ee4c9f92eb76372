/*
 * Hands each subscriber of m a serialized wrapper around it and a fresh worker from scheduler e,
 * then passes both, with the delay and unit, to an n_2 given to b.
 */
package Be;

import java.util.concurrent.TimeUnit;

public final class o_2 extends a_2 {
    public final long c;
    public final TimeUnit d;
    public final se.r_2 e;

    public o_2(d_2 source, long delay, TimeUnit unit, se.r_2 scheduler) {
        super(source);
        this.c = delay;
        d = unit;
        this.e = scheduler;
    }

    @Override
    public final void m(se.g_2 downstream) {
        io.reactivex.rxjava3.subscribers.a_2 serialized = new io.reactivex.rxjava3.subscribers.a_2(downstream);
        // A new worker is taken from the scheduler on every call to m, so separate subscriptions
        // never share one.
        se.q_2 worker = e.a();
        long delay = this.c;
        TimeUnit unit = d;
        n_2 subscriber = new n_2(serialized, delay, unit, worker);
        b.l(subscriber);
    }
}
