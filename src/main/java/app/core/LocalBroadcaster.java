/*
 * Sends and receives in-process events through a LocalBroadcastManager that is created lazily, on
 * first use, from a ScreenProvider initializer. Each registered callback is wrapped in a
 * CallbackReceiver and kept in a map under a random UUID. That UUID is the handle needed later to
 * unregister it. Event data travels as a Serializable extra.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.broadcast.CallbackReceiver;
import app.providers.ScreenProvider;
import storage.Storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final
class LocalBroadcaster implements Storage
{
    public final Context context;
    public final HashMap receivers = new HashMap();
    public final Lazy broadcastManager;

    public LocalBroadcaster(Context context)
    {
        super();
        this.context = context;

        ScreenProvider init = new ScreenProvider(4, this);

        broadcastManager = LazyKt.lazy(init);
    }

    public final void sendEvent(String event, Map data)
    {
        Intent intent = new Intent(event);

        Serializable obj;

        // Only maps that are Serializable, such as HashMap, are attached under
        // CallbackReceiver.EXTRAS_KEY; any other map, or null, sends the intent with no extras.
        if (data instanceof Serializable)
        {
            obj = (Serializable) data;
        }
        else
        {
            obj = null;
        }

        if (obj != null)
        {
            Bundle extras = new Bundle();
            extras.putSerializable(CallbackReceiver.EXTRAS_KEY, obj);

            intent.putExtras(extras);
        }

        LocalBroadcastManager manager = (LocalBroadcastManager) broadcastManager.getValue();
        manager.sendBroadcast(intent);
    }

    public final UUID registerReceiver(String event, Function1 callback)
    {
        // A fresh random UUID per call means registering the same event and callback twice yields
        // two independent receivers, each needing its own unregister.
        UUID uuid = UUID.randomUUID();
        CallbackReceiver receiver = new CallbackReceiver(callback);

        receivers.put(uuid, receiver);

        LocalBroadcastManager manager = (LocalBroadcastManager) broadcastManager.getValue();
        manager.registerReceiver(receiver, new IntentFilter(event));

        return uuid;
    }

    public final void unregisterReceiver(UUID uuid)
    {
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receivers.get(uuid);

        // An unknown or already removed handle is ignored, so unregistering twice is a no-op.
        if (broadcastReceiver == null)
        {
            return;
        }
        else
        {
            LocalBroadcastManager manager = (LocalBroadcastManager) broadcastManager.getValue();
            manager.unregisterReceiver(broadcastReceiver);
            receivers.remove(uuid);
        }
    }
}
