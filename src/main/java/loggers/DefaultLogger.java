package loggers;

import logging.AppLogger;

/** The app's logger as the list helpers name it: the Timber-backed {@link app.core.LogAdapter}. */
public interface DefaultLogger extends AppLogger {
}
