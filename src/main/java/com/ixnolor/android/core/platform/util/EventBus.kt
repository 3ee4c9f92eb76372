package com.ixnolor.android.core.platform.util

import java.util.UUID

/**
 * Each registration is identified only by the UUID that register returns, and unregister takes
 * that UUID to remove it.
 */
interface EventBus {
    /**
     * Broadcasts an event to all registered receivers with the provided data.
     */
    fun broadcast(event: String, data: Map<String, String>? = null)

    /**
     * Broadcasts an event to all registered receivers with the provided data,
     * immediately delivering all pending broadcasts.
     */
    fun broadcastSync(event: String, data: Map<String, String>?)

    /**
     * Registers a callback to be executed upon broadcasting a given event.
     */
    fun register(event: String, callback: (Map<String, String>) -> Unit): UUID

    /**
     * Unregisters the receiver identified by the specified UUID.
     */
    fun unregister(uuid: UUID)

    /**
     * Unregisters all registered elements.
     */
    fun unregisterAll()
}
