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
        // The unit screen runs the local web server while it lasts; the app's end stops it.
        val webServer = GlobalContext.get().get<localserver.LocalWebServerManager>().server
        assertTrue(webServer.isAlive)
        UnitScreens.close()
        assertFalse(webServer.isAlive)
    }
}
