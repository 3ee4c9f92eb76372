package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Hands a local broadcast's data map (the Serializable extra LocalBroadcaster attaches, or null)
 * to a callback.
 */
public final class CallbackReceiver extends BroadcastReceiver {

    public static final String EXTRAS_KEY = "com.epignosishq.android";

    public final Function1 callback;

    public CallbackReceiver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        Map data = extras != null ? (Map) extras.getSerializable(EXTRAS_KEY) : null;
        callback.invoke(data);
    }
}
