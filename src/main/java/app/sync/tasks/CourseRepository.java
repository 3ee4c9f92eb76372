package app.sync.tasks;

import logging.AppLogger;
import schedulers.SchedulerProvider;

/**
 * The stored discussions (DiscussionDb rows). The Realm tasks built on it read and write them on
 * its schedulers; a Koin single (ServiceDefinitions 2).
 */
public final class CourseRepository {
    public final AppLogger logger;
    public final SchedulerProvider schedulers;

    public CourseRepository(AppLogger logger, SchedulerProvider schedulers) {
        this.logger = logger;
        this.schedulers = schedulers;
    }
}
