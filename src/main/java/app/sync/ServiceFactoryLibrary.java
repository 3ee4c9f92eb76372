/*
 * Builds one object on each call to invoke, chosen by the type fixed at construction: a new
 * FragmentHost, a new DisposableBag, a SchedulerHolder, the shared SchedulerPool.IO scheduler, or
 * a new ThreadScheduler for any other type.
 */
package app.sync;

import app.disposables.DisposableBag;
import app.executors.TaskScheduler;
import app.executors.ThreadConfig;
import app.executors.ThreadScheduler;
import app.hosts.FragmentHost;
import app.pools.SchedulerPool;
import app.threads.SchedulerHolder;
import com.ixnolor.android.core.application.ui.MainActivity;

/**
 * Library internals (AndroidX Fragment, RxJava's scheduler holders) that R8 merged into
 * ServiceFactory, moved out unchanged; the real libraries are built.
 */
final class ServiceFactoryLibrary {
    private final int type;

    ServiceFactoryLibrary(int type) {
        this.type = type;
    }

    public final Object invoke() {
        switch (type) {
            case 12:
                return new FragmentHost();
            case 13: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                return new DisposableBag();
            }
            case 27:
                return SchedulerHolder.create();
            case 28: {
                // This branch hands back the existing SchedulerPool.IO field instead of
                // constructing an object.
                TaskScheduler scheduler = SchedulerPool.IO;
                return scheduler;
            }
            // Every type not listed above lands here, so an unknown value yields a fresh
            // ThreadScheduler configured with the name RxBackgroundSerial rather than an error.
            default: {
                ThreadConfig threadConfig = new ThreadConfig(5, 0, "RxBackgroundSerial", true);
                return new ThreadScheduler(threadConfig);
            }
        }
    }
}
