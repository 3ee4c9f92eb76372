/*
 * Holds a bound UpdateNotificationBinder service through a weak reference and, on disconnect,
 * unbinds its connection and stops the service.
 */
package app.attachments;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import support.BinderConnection;

public final class MediaServiceConnector {
    public final Context context;
    /**
     * Starts empty and is not pointed at a service by this class.
     */
    public WeakReference serviceRef;
    public final BinderConnection connection;

    public MediaServiceConnector(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.serviceRef = new WeakReference<>(null);
        this.connection = new BinderConnection(2, this);
    }

    public final UpdateNotificationBinder getService() {
        return (UpdateNotificationBinder) this.serviceRef.get();
    }

    /**
     * Unbinds only while a service is held, since unbindService throws IllegalArgumentException
     * for a connection that is not bound. The reference is then reset, so getService returns null
     * and a second call does nothing.
     */
    public final void disconnect() {
        if (this.getService() != null) {
            this.context.unbindService(this.connection);
            UpdateNotificationBinder service = this.getService();
            if (service != null) {
                service.stop(true);
            }
        }

        this.serviceRef = new WeakReference<>(null);
    }
}
