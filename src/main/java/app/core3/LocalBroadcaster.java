package app.core3;

import kotlin.LazyKt;
import app.broadcast.CallbackReceiver;
import app.broadcast.EventBroadcaster;
import app.callback.EventCallback;
import app.providers.ScreenProvider;
import app.util.common.EditorProvider;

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
class LocalBroadcaster
{
    public final Context context;
    /**
     * Maps each registration UUID to its receiver; unregistering needs the UUID handed out by
     * registerReceiver.
     */
    public final HashMap receivers = new HashMap();
    public final EditorProvider broadcastManager;

    public LocalBroadcaster(Context context)
    {
        super();
        this.context = context;

        ScreenProvider init = new ScreenProvider(4, this);

        // The broadcast manager is created lazily, on first use.
        broadcastManager = LazyKt.lazy(init);
    }

    public final void sendEvent(String event, Map data)
    {
        Intent intent = new Intent(event);

        Serializable obj;

        // Only Serializable maps are attached, under a fixed extras key; any other map, or null,
        // sends the intent without extras.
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
            extras.putSerializable("com.epignosishq.android", obj);

            intent.putExtras(extras);
        }

        EventBroadcaster manager = (EventBroadcaster) broadcastManager.getValue();
        manager.send(intent);
    }

    public final UUID registerReceiver(String event, EventCallback callback)
    {
        UUID uuid = UUID.randomUUID();
        CallbackReceiver receiver = new CallbackReceiver(4, callback, false);

        receivers.put(uuid, receiver);

        EventBroadcaster manager = (EventBroadcaster) broadcastManager.getValue();
        manager.register(receiver, new IntentFilter(event));

        return uuid;
    }

    public final void unregisterReceiver(UUID uuid)
    {
        // An unknown or already removed UUID is ignored.
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receivers.get(uuid);

        if (broadcastReceiver == null)
        {
            return;
        }
        else
        {
            EventBroadcaster manager = (EventBroadcaster) broadcastManager.getValue();
            manager.unregister(broadcastReceiver);
            receivers.remove(uuid);
        }
    }
}
