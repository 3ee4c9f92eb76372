package logging;

/**
 * The app's logger: a message with an optional tag, or a failure with an optional message.
 * LogAdapter writes through Timber.
 */
public interface AppLogger {

    void logInfo(String message, String tag);

    void logWarning(String message, String tag);

    void logError(String message, String tag);

    void logError(Throwable error, String message);

    /** Logs a failure with no message. */
    default void error(Throwable error) {
        logError(error, null);
    }
}
