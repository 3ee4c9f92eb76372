/*
 * Bundles an InfiniteAdapter with an Android Context so both travel together; the fields are set
 * once in the constructor and never change.
 */
package app.core.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ComponentHolder {
    public final Context context;
    public final InfiniteAdapter manager;

    public ComponentHolder(final InfiniteAdapter infoManager, final Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = infoManager;
        this.context = context;
    }
}
