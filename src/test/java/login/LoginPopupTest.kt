package login

import android.content.Intent
import android.net.Uri
import app.coursedetails.CourseDetailsFragment
import app.login.LoginFragment
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.view
import app.ui.events.UnitFragment
import config.AppConfig
import config.AppConfigImpl
import ixtador.IxtaDorFragment
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.waitUntil
import app.sync.SessionManager
import app.sync.SignedIn
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/**
 * A link to a course: opened while signed out (the app running, or starting with it), the login for the
 * link's school, then the link's screens once signed in; opened while signed in to another branch or
 * school, the login pop-up over the main tabs, which signs the account in there, or its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPopupTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    /** Signed in as [user] on the demo school's main tabs, then a link to [url] comes in. */
    private fun linkOpened(user: String, url: String) = Robolectric.buildActivity(MainActivity::class.java).setup().also { app ->
        assertTrue(enterDomain(app.get(), "demo") && signIn(app.get(), user, "${user}123"))
        assertTrue(waitUntil { app.get().supportFragmentManager.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        // Android pauses the activity for a new intent and resumes it after.
        app.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url))).resume()
    }

    /** The login the link opened: its school's answer asks for the credentials, nothing typed. */
    private fun loginForTheLinksSchool(app: ActivityController<MainActivity>) {
        assertTrue(waitUntil { view(app.get(), "usernameInput").isShown })
        val logins = app.get().supportFragmentManager.fragments.filterIsInstance<LoginFragment>()
        assertEquals("demo.portal.example", logins.single().viewModel.uiState.credentials.domain)
        assertTrue(signIn(app.get(), "learner", "learner123"))
    }

    @Test
    fun aLinkOpenedWhileSignedOutOpensItsCourseOnceSignedIn() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitUntil { screen(app.get()) is LoginFragment })
        app.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.portal.example/course/3"))).resume()
        loginForTheLinksSchool(app)
        assertTrue(waitUntil { (screen(app.get()) as? CourseDetailsFragment)?.courseViewModel?.state?.courseId == 3 })
    }

    @Test
    fun theAppStartedWithALinkOpensItsCourseAndUnitOnceSignedIn() {
        val app = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.portal.example/course/3/unit/31")))
        app.setup()
        // The unit screen's local web server listens on a free port of this machine.
        (GlobalContext.get().get<AppConfig>() as AppConfigImpl).localServerPort = ServerSocket(0).use { it.localPort }
        loginForTheLinksSchool(app)
        assertTrue(waitUntil { screen(app.get()) is UnitFragment })
        val screens = app.get().supportFragmentManager
        assertEquals(3, (screens.findFragmentByTag("COURSE_DETAILS") as CourseDetailsFragment).courseViewModel.state.courseId)
        val unit = screen(app.get()) as UnitFragment
        assertTrue(waitUntil { unit.childFragmentManager.fragments.any { page -> page.childFragmentManager.fragments.any { it is IxtaDorFragment } } })
        assertEquals(31, unit.viewModel.state.unitId)
        // Ended as the system ends it, the unit screen stops its local web server.
        app.pause().stop().destroy()
    }

    @Test
    fun aLinkToAnotherBranchSignsTheAccountInThereInThePopUpWhichThenCloses() {
        val app = linkOpened("admin", "https://north.demo.portal.example/course/1")
        val screens = app.get().supportFragmentManager
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP") != null })
        val session = SignedIn.get(SessionManager::class.java)
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP") == null && screens.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        assertEquals("north.demo.portal.example", session.networkParameters.getDomain())
        assertEquals("admin", session.userCredentials.username)
    }

    @Test
    fun aLinkToASchoolTheAccountIsNotInKeepsThePopUpUntilItsCloseButtonDropsTheLink() {
        val app = linkOpened("learner", "https://campus.portal.example/course/1")
        val screens = app.get().supportFragmentManager
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP")?.isResumed == true })
        val popUp = screens.findFragmentByTag("LOGIN_POP_UP") as SwitchDomainFragment
        assertEquals("campus.portal.example", popUp.viewModel.state.domain)
        // The learner is not in that school: the failed sign-in there leaves the account on its own.
        val session = SignedIn.get(SessionManager::class.java)
        assertTrue(waitUntil { session.networkParameters.getDomain() == "demo.portal.example" })

        popUp.binding.buttonClose.performClick()
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP") == null && screens.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        // Closed, the link is dropped, so the next one opens the pop-up again.
        assertFalse(app.get().navigator.deepLinkHandler.loginPrompted || app.get().navigator.deepLinkHandler.checkPending)
    }
}
