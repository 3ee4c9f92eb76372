package loggers;

import logging.Logger2;

/** The app's logger as the list helpers name it: the Timber-backed {@link app.core.LogAdapter}. */
public interface DefaultLogger extends Logger2 {
}
