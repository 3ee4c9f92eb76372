/*
 * Delivers app-wide events through LocalBroadcastManager, with each event name used as the intent
 * action that receivers are matched against. Each registration wraps its callback in a receiver,
 * stores it under a fresh random UUID and registers it for that action, so the UUID is the only
 * handle for removing it later. Broadcasts turn the event and optional map into an Intent carrying
 * the map as one serialized extra, which the receiver reads back under the same key and passes to
 * the callback.
 */
package com.ixnolor.android.core.platform.util.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixnolor.android.core.platform.util.EventBus
import java.io.Serializable
import java.util.HashMap
import java.util.UUID

class LocalBroadcastManagerEventBus(
    private val context: Context
) : EventBus {

    private companion object {
        @Deprecated(message = "Change when migrating app to new package name")
        private const val INTENT_EXTRAS_KEY = "com.epignosishq.android"
    }

    private val broadcastReceivers = HashMap<UUID, BroadcastReceiver>()

    /**
     * Lazy, so the manager instance is first fetched on the first broadcast, registration or
     * removal.
     */
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    private fun getIntent(event: String, data: Map<String, String>?): Intent {
        val intent = Intent(event)

        // Only a Serializable map is attached; a null map or a non-Serializable one gives an
        // intent with no extras, so receivers get null.
        if (data is Serializable) {
            val bundle = Bundle()
            bundle.putSerializable(INTENT_EXTRAS_KEY, data)
            intent.putExtras(bundle)
        }

        return intent
    }

    override fun broadcast(event: String, data: Map<String, String>?) {
        val intent = getIntent(event, data)
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun broadcastSync(event: String, data: Map<String, String>?) {
        val intent = getIntent(event, data)

        // Sends the broadcast and, if any receiver matched, delivers pending broadcasts at once.
        localBroadcastManager.sendBroadcastSync(intent)
    }

    override fun register(event: String, callback: (Map<String, String>) -> Unit): UUID {
        val broadcastReceiver = CallbackReceiver(callback)
        // A new UUID per call means registering the same event twice yields two independent
        // receivers.
        val uuid = UUID.randomUUID()

        broadcastReceivers[uuid] = broadcastReceiver

        localBroadcastManager.registerReceiver(broadcastReceiver, IntentFilter(event))

        return uuid
    }

    override fun unregister(uuid: UUID) {

        // An unknown or already removed UUID returns here without touching the manager.
        val broadcastReceiver = broadcastReceivers[uuid] ?: return
        localBroadcastManager.unregisterReceiver(broadcastReceiver)

        broadcastReceivers.remove(uuid)
    }

    override fun unregisterAll() {

        // Every stored receiver is unregistered before the map is cleared in one step after the
        // loop.
        broadcastReceivers.values.forEach {
            localBroadcastManager.unregisterReceiver(it)
        }
        broadcastReceivers.clear()
    }

    private class CallbackReceiver(val callback : (Map<String, String>) -> Unit)
        : BroadcastReceiver() {

        @Suppress("UNCHECKED_CAST")
        override fun onReceive(context: Context?, intent: Intent?) {
            val data = intent?.extras?.getSerializable(
                INTENT_EXTRAS_KEY
            ) as Map<String, String>?

            // The callback is invoked with null when the intent carries no data.
            (callback as (Map<String, String>?) -> Unit)(data)
        }
    }
}
