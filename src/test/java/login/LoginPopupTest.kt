package login

import android.content.Intent
import android.net.Uri
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.waitUntil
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

/** The login pop-up: a link to another school, opened while signed in, shows it over the main tabs; its close button closes it. */
@RunWith(RobolectricTestRunner::class)
class LoginPopupTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun aLinkToAnotherSchoolOpensThePopUpOverTheTabsAndItsCloseButtonClosesIt() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screens = app.get().supportFragmentManager
        assertTrue(enterDomain(app.get(), "demo") && signIn(app.get(), "learner", "learner123"))
        assertTrue(waitUntil { screens.findFragmentByTag("MAIN_TABS")?.isResumed == true })

        // Android pauses the activity for a new intent and resumes it after.
        app.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://campus.portal.example/course/1"))).resume()
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP")?.isResumed == true })
        val popUp = screens.findFragmentByTag("LOGIN_POP_UP") as SwitchDomainFragment
        assertEquals("campus.portal.example", popUp.viewModel.state.domain)

        popUp.binding.buttonClose.performClick()
        assertTrue(waitUntil { screens.findFragmentByTag("LOGIN_POP_UP") == null && screens.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        // Closed, the link is dropped, so the next one opens the pop-up again.
        assertFalse(app.get().navigator.deepLinkHandler.loginPrompted || app.get().navigator.deepLinkHandler.checkPending)
    }
}
