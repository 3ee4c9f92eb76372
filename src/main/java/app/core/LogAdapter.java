package app.core;

import logging.AppLogger;
import timber.log.Timber;

public final
class LogAdapter implements AppLogger, loggers.DefaultLogger
{
    /**
     * A null tag leaves each tree's previous tag in place. Timber keeps the tag in a ThreadLocal,
     * so it holds per thread.
     */
    public static void setLogTag(String logTag)
    {
        if (logTag != null)
        {
            // apply the tag to every planted tree
            Timber.tag(logTag);
        }
    }

    public final void logInfo(String message, String tag)
    {
        // The tag is set first so this message goes out under it.
        setLogTag(tag);
        Timber.i(message, new Object[0]);
    }

    public final void logError(String message, String tag)
    {
        setLogTag(tag);
        Timber.e(message, new Object[0]);
    }

    public final void debug(String message, String tag)
    {
        setLogTag(tag);
        Timber.d(message, new Object[0]);
    }

    public final void logWarning(String message, String tag)
    {
        setLogTag(tag);
        Timber.w(message, new Object[0]);
    }

    public final void logError(Throwable error, String message)
    {
        Timber.e(error, message, new Object[0]);
    }
}
