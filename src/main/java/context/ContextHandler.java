package context;

import android.content.Context;

/** What CraftUnitFunction kind 1 hands a Context and a value to. */
public interface ContextHandler {
    Object handle(Context context, Object value);
}
