/*
 * Checks that unit progress recorded while offline reaches the school server once the network
 * returns, through the unit sync manager. Each test signs in through SignedIn first. Offline is
 * then produced either with setOffline or by stopping the server and starting it again on the same
 * port. Each test then waits until the pending Realm rows are gone. One test instead depends on
 * the repeating sync job and waits up to 40 seconds for it. Another checks the unread-message
 * count that the sync stores for the badge.
 */
package app.sync

import app.sync.SignedIn.get
import app.sync.SignedIn.signIn
import app.sync.SignedIn.waitFor
import app.attachments.UnitUpdateHandlerFactory
import app.data.realm.RealmProgressValues
import app.data.realm.UnitUpdateDb
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson
import org.koin.core.context.GlobalContext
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
        // The row is inserted while offline, and setOffline(false) comes only after the running
        // submission ends, so it is that switch that sends the row.
        sync.setOffline(true)
        RealmExecutor.execute { realm: Realm -> realm.insertOrUpdate(RealmProgressValues().apply { completedCount = 1; totalCount = 11; elapsedMillis = 1_700_000_000_000 }) }
        // A submission the sign-in started runs to its end first (a row it didn't read waits for the next sync).
        waitFor { !sync.coursesRepository.submittingUnitViewUpdates }
        sync.setOffline(false)
        // An empty RealmProgressValues table is taken to mean the row was sent.
        waitFor { RealmExecutor.execute { realm: Realm -> realm.where(RealmProgressValues::class.java).findAll().isEmpty() } }
    }

    @Test fun aUnitCompletedOfflineIsStoredAndSubmittedWhenTheNetworkReturns() {
        signIn()
        val sync = get(UnitSyncManager::class.java)
        // Course 1 is fetched to its end before any update for its units is handled.
        SignedIn.result(sync.coursesRepository.fetchCourse(1, true, true))
        val pending = { RealmExecutor.execute { realm: Realm -> realm.where(UnitUpdateDb::class.java).findAll().map { it.unitId } } }
        // The port is kept so the server can come back at the same address the app already uses.
        val port = server.port
        server.stop()
        val update = UnitUpdateJson().apply { courseId = 1; unitId = 11; timeStart = 1_700_000_000; timeEnd = 1_700_000_060; status = UnitUpdateStatus.completed; score = 100f }
        // With the server down, handling the completed update leaves a UnitUpdateDb row for unit
        // 11, which the next wait checks for.
        GlobalContext.get().get<UnitUpdateHandlerFactory>().create(1, { _, _ -> Unit }, { Unit }).handleUpdate(update)
        waitFor { pending() == listOf(11) }
        // The failed submission has to end before setOffline(true), so that setOffline(false) is
        // the change that sends the row to the restarted server.
        waitFor { !sync.coursesRepository.submittingUnitUpdates }
        sync.setOffline(true)
        server.start(port); server.route()
        sync.setOffline(false)
        waitFor { pending().isEmpty() }
    }

    @Test fun aUnitCompletedOfflineIsSentByTheRepeatingSyncOfASignInOnTheLoginScreen() {
        app.login.SignInTestSupport.signedIn()
        val sync = get(UnitSyncManager::class.java)
        SignedIn.result(sync.coursesRepository.fetchCourse(1, true, true))
        val pending = { RealmExecutor.execute { realm: Realm -> realm.where(UnitUpdateDb::class.java).findAll().map { it.unitId } } }
        // The network was just seen back: its return below, within 30 s, sends nothing itself (SwitchingHandler 2)
        val reachable = app.messages.NetworkMonitor.statusSubject.value!!
        // The current status is pushed again so that the later push falls inside the window named
        // above.
        app.messages.NetworkMonitor.statusSubject.onNext(reachable)
        val port = server.port
        server.stop()
        val update = UnitUpdateJson().apply { courseId = 1; unitId = 15; timeStart = 1_700_000_000; timeEnd = 1_700_000_060; status = UnitUpdateStatus.completed; score = 100f }
        GlobalContext.get().get<UnitUpdateHandlerFactory>().create(1, { _, _ -> Unit }, { Unit }).handleUpdate(update)
        waitFor { pending() == listOf(15) }
        server.start(port); server.route()
        app.messages.NetworkMonitor.statusSubject.onNext(reachable)
        // The sync's job, started by the sign-in, sends it at its next turn (every 30 s)
        val end = System.currentTimeMillis() + 40_000
        // 40 seconds leaves room for one 30-second turn of the job. The loop idles the main looper
        // every 100 ms and stops as soon as nothing is pending; the assertion follows so that a
        // timeout still fails.
        while (pending().isNotEmpty() && System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertEquals(emptyList<Int>(), pending())
    }

    @Test fun thePeriodicSyncCountsTheUnreadInboxForTheBadge() {
        signIn()
        val sync = get(UnitSyncManager::class.java)
        val badge = sync.messagesRepository.preferences
        // notifyUnreadMessages is called directly rather than waiting for the periodic run; a
        // badge of 1 is the unread count this school's inbox gives the learner.
        UnitSyncManager.notifyUnreadMessages(sync)
        waitFor { badge.value != 0 }
        assertEquals(1, badge.value)
    }
}
