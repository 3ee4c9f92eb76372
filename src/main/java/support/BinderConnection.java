package support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.attachments.MediaServiceConnector;

import java.lang.ref.WeakReference;

/**
 * Service connections merged into one class; the kind picks one. Kind 2 is MediaServiceConnector's:
 * the audio service's binder (an UpdateNotificationBinder) is kept weakly while the service is
 * bound and dropped when it goes away.
 */
public final class BinderConnection implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public BinderConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((MediaServiceConnector) owner).serviceRef = new WeakReference<>(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((MediaServiceConnector) owner).serviceRef = new WeakReference<>(null);
    }
}
