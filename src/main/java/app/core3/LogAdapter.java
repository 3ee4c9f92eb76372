package app.core3;

import app.dispatch3.DispatcherRegistry;
import app.dispatch3.TaggedDispatcher;
import app.logging.Logger2;

public final
class LogAdapter implements Logger2
{
    /**
     * A null tag leaves each dispatcher's previous tag in place. The tag is stored in a
     * ThreadLocal, so it holds per thread.
     */
    public static void setLogTag(String logTag)
    {
        if (logTag != null)
        {
            // apply the tag to every registered dispatcher
            TaggedDispatcher[] otherInternational = DispatcherRegistry.dispatchers;

            for (TaggedDispatcher tag: otherInternational)
            {
                ((ThreadLocal) tag.target).set(logTag);
            }
        }
    }

    public final void logInfo(String message, String tag)
    {
        // The tag is set first so this message goes out under it.
        setLogTag(tag);
        DispatcherRegistry.root.info(message, new Object[0]);
    }

    public final void logError(String message, String tag)
    {
        setLogTag(tag);
        DispatcherRegistry.root.error(message, new Object[0]);
    }

    public final void logWarning(String message, String tag)
    {
        setLogTag(tag);
        DispatcherRegistry.root.warn(message, new Object[0]);
    }
}
