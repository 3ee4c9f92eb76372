package app.scorm

import android.os.Looper
import app.core3.FileUtil
import app.data.realm.UnitDetailsDb
import config.AppConfig
import config.AppConfigImpl
import courses.CourseDb
import id.SearchState
import localserver.LocalWebServerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.ErrorResult
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.ServerSocket
import java.net.URL

/** A SCORM unit: its unpacked package plays from the local web server, and the status it reports completes the unit. */
@RunWith(RobolectricTestRunner::class)
class ScormUnitViewModelTest {

    @After
    fun tearDown() {
        GlobalContext.get().get<LocalWebServerManager>().server.stop()
        GlobalContext.stopKoin()
    }

    /** Idles the main looper until [value] gives something, for at most 10 s. */
    private fun <T> waitFor(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun launchPageIsServedLocallyAndAPassedStatusCompletesTheUnit() {
        val koin = GlobalContext.get()
        val config = koin.get<AppConfig>() as AppConfigImpl
        config.localServerPort = ServerSocket(0).use { it.localPort }
        val webServer = koin.get<LocalWebServerManager>()
        webServer.startServer()
        val unitDir = koin.get<FileUtil>().resolveFile("${config.localServerPath}/2/21").apply { mkdirs() }
        unitDir.resolve("imsmanifest.xml").writeText(
            """<manifest><organizations><organization><item identifier="i1" identifierref="r1"><title>Sales</title></item></organization></organizations>
               <resources><resource identifier="r1" type="webcontent" adlcp:scormtype="sco" href="index.html"/></resources></manifest>"""
        )
        unitDir.resolve("index.html").writeText("<html>Sales basics</html>")

        val viewModel = koin.get<ScormUnitViewModel>()
        val info = UnitInfo(unitDir, webServer.buildUrl(2, 21), 2, null, false)
        viewModel.state.unitInfo = info
        @Suppress("UNCHECKED_CAST")
        var launch: URL? = null
        (ScormWebViewAction(viewModel, 2).invoke(RefreshParams(info)) as ErrorResult<SearchState>).asObservable().subscribe { launch = it.value as URL? }
        assertNotNull(waitFor { launch })
        val page = (launch!!.openConnection(Proxy.NO_PROXY) as HttpURLConnection).inputStream.bufferedReader().readText()
        assertTrue(page, page.contains("<iframe src=\"index.html\""))

        val unit = UnitDetailsDb().apply { rowId = 21 }
        io.realm.Realm.getDefaultInstance().executeTransaction { it.insertOrUpdate(unit) }
        viewModel.helper = CourseDb().apply { id = 2 }
        viewModel.setUnit(unit)
        viewModel.updateScormProgress("{\"status\":\"passed\"}")
        assertEquals(ScormUnitViewModel.CompletionStatus.COMPLETE, viewModel.state.completionStatus)
        assertNotNull(waitFor { viewModel.savedTime })
    }
}
