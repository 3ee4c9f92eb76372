/*
 * Plays a SCORM unit from a signed-in app. Once courses are stored, the test navigates to unit 21
 * of course 2 and waits for the SCORM fragment's web view to load a URL. It fetches that URL from
 * the local web server and checks that the page wraps index.html in an iframe. It then calls the
 * web view's Android bridge with an incomplete status and later a passed one. After each call it
 * checks the unit's status at the school and the text on the unit's action bar. After the test the
 * local web server, Koin and the school server are stopped in that order.
 */
package app.scorm

import app.callback.Router
import app.login.SignInTestSupport
import app.model.UnitEntity
import app.providers.ActionProvider
import app.ui.events.UnitFragment
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import courses.CourseDb
import common.SearchState
import io.realm.Realm
import localserver.LocalWebServerManager
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import testunit.SignedIn
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.ServerSocket
import config.AppConfig
import config.AppConfigImpl

/** The SCORM unit from the start: its package is unpacked and played from the local web server, and the status its page reports completes the unit at the school. */
@RunWith(RobolectricTestRunner::class)
class ScormUnitViewModelTest {
    /**
     * Each test instance starts its own school server on a free port when it is built.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        // The local web server is taken from Koin, so it has to be stopped before Koin is.
        GlobalContext.get().get<LocalWebServerManager>().server.stop()
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun launchPageIsServedLocallyAndAPassedStatusCompletesTheUnit() {
        val activity = SignInTestSupport.signedIn()
        // The unit is opened only after at least one CourseDb row exists in Realm.
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        // The local web server listens on a free port of this machine.
        (GlobalContext.get().get<AppConfig>() as AppConfigImpl).localServerPort = ServerSocket(0).use { it.localPort }
        // ActionProvider(2, 21) uses the same pair of ids that fetchUnit reads below.
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(2, 21)))
        var page: ScormUnitFragment? = null
        // The SCORM page sits two fragment levels below the unit screen, so each child of the unit
        // fragment is searched for a ScormUnitFragment and the last one is kept. The wait ends
        // once that fragment's web view has loaded a URL.
        assertTrue(SignInTestSupport.waitUntil {
            page = (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ScormUnitFragment>().lastOrNull()
            page?.viewModel?.state?.hostWebView?.let { shadowOf(it).lastLoadedUrl } != null
        })
        val webView = page!!.viewModel.state.hostWebView
        val launch = URL(shadowOf(webView).lastLoadedUrl)
        // Proxy.NO_PROXY sends the request straight to the local port instead of through any
        // system proxy.
        val html = (launch.openConnection(Proxy.NO_PROXY) as HttpURLConnection).inputStream.bufferedReader().readText()
        assertTrue(html, html.contains("<iframe src=\"index.html\""))
        // What the package's SCORM API calls, from the web view's own thread: window.Android.updateScormProgress(json).
        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        // Each report calls the bridge method by reflection on a new thread and joins that thread,
        // so the call is off the main thread yet has finished before the next line runs.
        val report = { json: String -> Thread { bridge.javaClass.getMethod("updateScormProgress", String::class.java).invoke(bridge, json) }.apply { start(); join() } }
        val repository = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2
        // Fetches unit 21 anew on each call, so every wait below sees the server's latest status.
        val status = { ((SignedIn.await(repository.fetchUnit(2, 21, true, false)) as SearchState).value as UnitEntity).completionStatus }
        val bar = (SignInTestSupport.screen(activity) as UnitFragment).unitActionBar!!.getActionButton()
        // "incomplete" leaves the unit begun, not completed; the bar says so.
        report("{\"status\":\"incomplete\"}")
        // The result of the wait is not asserted; the assertEquals that follows gives the failure
        // message instead.
        SignInTestSupport.waitUntil { status() == UnitCompletionStatus.incomplete }
        assertEquals(UnitCompletionStatus.incomplete, status())
        assertTrue(SignInTestSupport.waitUntil { bar.text.toString() == "Not completed yet" })
        report("{\"status\":\"passed\"}")
        // This is checked with no wait at all: the view model's own status is already COMPLETE
        // when report returns.
        assertEquals(ScormUnitViewModel.CompletionStatus.COMPLETE, page!!.viewModel.state.completionStatus)
        SignInTestSupport.waitUntil { status() == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status())
        // The bar shows the unit done (its action moves on).
        assertTrue(SignInTestSupport.waitUntil { bar.text.toString() == "Resume" })
    }
}
