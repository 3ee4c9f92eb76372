package services

import android.app.Activity
import app.sync.KoinLazy
import app.sync.UnitSyncManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the progress kept on the device to the server once MainActivity is first created (the
 * sync manager sends it only while online and signed in); later it goes with each sync.
 */
class DataSync {
    @JvmField var activityRef: WeakReference<Activity> = WeakReference(null)
    @JvmField var isStarted = false

    suspend fun synchronize() {
        isStarted = true
        withContext(Dispatchers.IO) {
            val syncManager = KoinLazy(29).koinLazy.value as UnitSyncManager
            syncManager.submitPendingUnitUpdates()
            syncManager.submitPendingUnitViewUpdates()
        }
    }
}
