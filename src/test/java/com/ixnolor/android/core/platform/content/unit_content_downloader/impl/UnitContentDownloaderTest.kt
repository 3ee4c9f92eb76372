package com.ixnolor.android.core.platform.content.unit_content_downloader.impl

import app.content.UnitDownloadUseCase
import app.data.realm.RealmUnitDownload
import app.sync.SignedIn
import app.sync.SignedIn.get
import app.sync.SignedIn.result
import app.sync.SignedIn.signIn
import app.sync.SignedIn.waitFor
import app.sync.UnitSyncManager
import com.ixnolor.android.core.domain.entities.app.DownloadProgress
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum
import com.ixnolor.android.core.domain.network.ConnectionType
import database.RealmExecutor
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reachability.NotReachable
import reachability.Reachable
import runnables.DownloadUnitTask
import server.SchoolServer

/** Units downloaded for offline use through the app's downloader, against the school server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UnitContentDownloaderTest {
    private val server = SchoolServer()
    private lateinit var useCase: UnitDownloadUseCase

    @Before fun setUp() {
        server.start(0); server.route()
        signIn()
        useCase = get(UnitDownloadUseCase::class.java)
        result(useCase.coursesRepository.fetchCourse(1, true, true))
    }

    @After fun tearDown() { RxJavaPlugins.setScheduleHandler(null); SignedIn.stopKoin(); server.stop() }

    private fun status(unitId: Int) = RealmExecutor.execute { realm: Realm ->
        realm.where(RealmUnitDownload::class.java).equalTo("unitId", unitId).findFirst()?.getStatus() }

    private fun file(unitId: Int, name: String) =
        useCase.unitContentDownloader.fileUtils.resolveFile("${useCase.unitContentDownloader.folderName}/1/$unitId/$name")!!

    @Test fun aUnitOpenedIsDownloadedForOfflineUse() {
        val phases = java.util.Collections.synchronizedList(ArrayList<Any?>())
        useCase.unitContentDownloader.downloads.subscribe { list -> java.util.ArrayList(list as List<*>).forEach { phases.add((it as ActiveDownload).progress.phase) } }
        result(useCase.downloadCourseContent(1, 13))
        waitFor { status(13) == UnitDownloadStatusEnum.completed }
        assertTrue(file(13, "first-aid.wav").length() > 44)
        waitFor { phases.containsAll(listOf(DownloadProgress.Phase.DOWNLOADING, DownloadProgress.Phase.COMPLETED)) }
    }

    @Test fun downloadsThatFailWaitAndAreRetriedWhenTheNetworkReturns() {
        val sync = get(UnitSyncManager::class.java)
        val port = server.port
        server.stop()
        // Out of reach as on a phone with no network: requests still go to the stopped server's port and are refused at
        // once (stop() takes back the routing, and the school's name would then wait on this machine's name lookup).
        System.setProperty("ixnolor.scheme", "http://")
        System.setProperty("http.proxyHost", java.net.InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("http.proxyPort", port.toString())
        // The course screen's "download all": with the school out of reach each unit fails and waits to be retried.
        DownloadUnitTask(useCase.unitContentDownloader, 1, 2).run()
        waitFor { (11..16).all { status(it) == UnitDownloadStatusEnum.paused_with_error_will_retry } }
        // The loss's tasks (4: stop and wait, 6: hold) run on the io pool; they finish before the network returns, as on a phone.
        val lossHandled = java.util.concurrent.CountDownLatch(2)
        RxJavaPlugins.setScheduleHandler { r -> if (r is DownloaderTask && r.kind != 2 && r.kind != 0) Runnable { r.run(); lossHandled.countDown() } else r }
        sync.onReachabilityChanged(NotReachable)
        lossHandled.await(10, java.util.concurrent.TimeUnit.SECONDS)
        RxJavaPlugins.setScheduleHandler(null)
        server.start(port); server.route()
        sync.onReachabilityChanged(Reachable(ConnectionType.ETHERNET_OR_WIFI))
        waitFor { listOf(12, 13, 15, 16).all { status(it) == UnitDownloadStatusEnum.completed } }
        assertTrue(file(15, "handbook.pdf").exists())
    }

    @Test fun clearingAUnitRemovesItsContent() {
        result(useCase.downloadCourseContent(1, 15))
        waitFor { status(15) == UnitDownloadStatusEnum.completed }
        useCase.clearUnitContent(15)
        assertFalse(file(15, "handbook.pdf").exists())
        assertEquals(UnitDownloadStatusEnum.not_downloaded, status(15))
    }
}
