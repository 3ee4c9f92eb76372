package app.sync

import app.sync.SignedIn.get
import app.sync.SignedIn.signIn
import app.sync.SignedIn.waitFor
import app.data.realm.RealmProgressValues
import io.realm.Realm
import database.RealmExecutor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class UnitSyncManagerTest {
    companion object {
        val server = SchoolServer()
        @JvmStatic @BeforeClass fun up() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun down() = server.stop()
    }

    @After fun tearDown() = SignedIn.stopKoin()

    @Test fun unitsViewedOfflineAreSubmittedWhenTheNetworkReturns() {
        signIn()
        val sync = get(UnitSyncManager::class.java)
        sync.setOffline(true)
        RealmExecutor.execute { realm: Realm -> realm.insertOrUpdate(RealmProgressValues().apply { completedCount = 1; totalCount = 11; elapsedMillis = 1_700_000_000_000 }) }
        // A submission the sign-in started runs to its end first (a row it didn't read waits for the next sync).
        waitFor { !sync.coursesRepository.submittingUnitViewUpdates }
        sync.setOffline(false)
        waitFor { RealmExecutor.execute { realm: Realm -> realm.where(RealmProgressValues::class.java).findAll().isEmpty() } }
    }

    @Test fun thePeriodicSyncCountsTheUnreadInboxForTheBadge() {
        signIn()
        val sync = get(UnitSyncManager::class.java)
        val badge = sync.messagesRepository.preferences
        UnitSyncManager.notifyUnreadMessages(sync)
        waitFor { badge.value != 0 }
        assertEquals(1, badge.value)
    }
}
