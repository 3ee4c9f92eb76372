package app.sync.tasks;

import logging.Logger2;
import schedulers.SchedulerProvider;

/**
 * The stored discussions (DiscussionDb rows). The Realm tasks built on it read and write them on
 * its schedulers; a Koin single (ServiceDefinitions 2).
 */
public final class CourseRepository {
    public final Logger2 logger;
    public final SchedulerProvider schedulers;

    public CourseRepository(Logger2 logger, SchedulerProvider schedulers) {
        this.logger = logger;
        this.schedulers = schedulers;
    }
}
