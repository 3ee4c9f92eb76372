package login

import android.content.Intent
import android.net.Uri
import app.login.SignInTestSupport.enterDomain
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
 * The login pop-up: a link to another branch or school, opened while signed in, shows it over the main tabs;
 * it signs the account in there, or its close button closes it.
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
