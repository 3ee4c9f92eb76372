package app.sync

import session.model.CourseHolder
import kotlinx.coroutines.delay

class PeriodicFlushTask(
    private val manager: UnitSyncManager,
    private val holder: CourseHolder
) {
    suspend fun run() {
        // syncIntervalSeconds is in seconds and delay takes milliseconds, so an interval of 30
        // waits 30000 ms.
        delay(manager.syncIntervalSeconds * 1000L)
        if (manager.userSession.isActive() && !manager.suspended) {
            UnitSyncManager.notifyUnreadMessages(manager)
            val nowS = System.currentTimeMillis() / 1000
            // Only sync again once a full interval has passed since the last sync
            if (manager.lastSyncTime <= nowS - manager.syncIntervalSeconds) {
                manager.startSyncJob(holder.value as String)
                // Stored in seconds, the same unit the check above compares against.
                manager.lastSyncTime = nowS
            }
        }
    }
}
