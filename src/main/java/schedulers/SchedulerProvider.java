package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The schedulers the app's streams run on: blocking work (network, database, files), computation,
 * and the main thread, where views are touched.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler background();

    Scheduler main();

    /** The main thread, for callers that have no provider at hand. */
    static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
