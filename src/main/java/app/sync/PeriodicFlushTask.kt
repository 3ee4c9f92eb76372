/*
 * Waits one sync interval, then, if the user is signed in and syncing is not suspended, announces
 * unread messages and starts a sync job when a full interval has passed since the last one.
 */
package app.sync

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class PeriodicFlushTask(
    private val manager: UnitSyncManager,
    private val holder: Ref.ObjectRef<*>
) {
    suspend fun run() {
        // The interval is in seconds; multiplying by 1000 gives the milliseconds delay expects.
        delay(manager.syncIntervalSeconds * 1000L)
        if (manager.userSession.isSignedIn() && !manager.suspended) {
            UnitSyncManager.notifyUnreadMessages(manager)
            // Example: interval 60, last sync 1000, now 1059 gives 1000 <= 999, false, so no sync.
            val nowS = System.currentTimeMillis() / 1000
            // Only sync again once a full interval has passed since the last sync
            if (manager.lastSyncTime <= nowS - manager.syncIntervalSeconds) {
                manager.startSyncJob(holder.element as String)
                manager.lastSyncTime = nowS
            }
        }
    }
}
