package app.ui.events

import app.callback.Router
import app.login.SignInTestSupport
import app.providers.ActionProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import courses.CourseDb
import io.realm.Realm
import ixtador.IxtaDorFragment
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer

/** The unit player from the start: a signed-in learner opens a course's unit, and the pager shows its page; the local web server the screen started stops with the app. */
@RunWith(RobolectricTestRunner::class)
class UnitFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        UnitScreens.close()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    /** The HTML each content page of the pager has loaded. */
    private fun loadedHtml(activity: com.ixnolor.android.core.application.ui.MainActivity): List<String> = UnitScreens.pages(activity)
        .filterIsInstance<IxtaDorFragment>().mapNotNull { page -> page.getViewModel().state.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }

    private fun title(activity: com.ixnolor.android.core.application.ui.MainActivity) =
        (SignInTestSupport.view(activity, "actionB") as android.widget.TextView).text.toString()

    @Test
    fun opensACoursesUnitInThePager() {
        val activity = UnitScreens.signedIn()
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        // The local web server listens on a free port of this machine.
        (GlobalContext.get().get<config.AppConfig>() as config.AppConfigImpl).localServerPort = java.net.ServerSocket(0).use { it.localPort }
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(3, 31)))
        assertTrue(SignInTestSupport.waitUntil {
            (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty()
                .any { page -> page.childFragmentManager.fragments.any { it is IxtaDorFragment } }
        })
        val unitScreen = SignInTestSupport.screen(activity) as UnitFragment
        assertEquals(6, unitScreen.viewModel.state.unitCache.size)
        assertEquals(31, unitScreen.viewModel.state.unitId)
        // The content unit's own HTML is in its page; the title names the unit; the bar spans the screen.
        assertTrue(SignInTestSupport.waitUntil { loadedHtml(activity).any { it.contains("Read this before you come.") } })
        // Once the unit is in its page, the page's loading spinner is hidden.
        assertTrue(SignInTestSupport.waitUntil { !SignInTestSupport.view(activity, "progressSpinner").isShown })
        assertEquals("Before the workshop", title(activity))
        assertEquals(unitScreen.requireView().width, SignInTestSupport.view(activity, "bottomBar").width)
        // Next unit, then Resume, move the pager on a unit each.
        SignInTestSupport.tap(SignInTestSupport.view(activity, "buttonNext"))
        assertTrue(SignInTestSupport.waitUntil { unitScreen.viewModel.state.unitId == 32 })
        SignInTestSupport.tap(SignInTestSupport.view(activity, "buttonContinue"))
        assertTrue(SignInTestSupport.waitUntil { unitScreen.viewModel.state.unitId == 33 && title(activity) == "Team check-in (interactive)" })
        // The unit screen runs the local web server while it lasts; the app's end stops it.
        val webServer = GlobalContext.get().get<localserver.LocalWebServerManager>().server
        assertTrue(webServer.isAlive)
        UnitScreens.close()
        assertFalse(webServer.isAlive)
    }

    @Test
    fun fileUnitLinksToItsDownloadedFile() {
        val activity = UnitScreens.signedIn()
        UnitScreens.open(1, 16)
        // Once downloaded, the page links to the copy the local server serves from the unit's folder.
        assertTrue(SignInTestSupport.waitUntil { loadedHtml(activity).any { Regex("<a href=\"http://localhost:\\d+/1/16/contacts.txt\">Emergency contacts</a>").containsMatchIn(it) } })
    }
}
