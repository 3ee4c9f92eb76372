/*
 * Each test starts the app, answers the domain step with a known or an unknown school, and reads
 * the form's views by resource name. It checks which fields show, whether an incomplete form can
 * be sent, and which error a rejected password leaves.
 */
package app.login

import android.widget.TextView
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.type
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The login screen against the school server stand-in: the domain step and the credentials. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, started on port
     * 0, a free port the system picks.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        // The app's global Koin context and the server are both torn down after every test, so no
        // test sees another's state.
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun knownDomainShowsTheCredentialsFields() {
        val activity = start()
        assertTrue(enterDomain(activity, "demo"))
        assertTrue(view(activity, "passwordInput").isShown)
        assertTrue(view(activity, "loginButton").isShown)
        assertFalse(view(activity, "continueButton").isShown)
    }

    @Test
    fun unknownDomainTellsItsErrorInline() {
        val activity = start()
        assertTrue(enterDomain(activity, "nowhere"))
        assertFalse(view(activity, "usernameInput").isShown)
        assertTrue((view(activity, "errorText") as TextView).text.isNotEmpty())
    }

    @Test
    fun incompleteCredentialsAreNotSentAndAWrongPasswordIsTold() {
        val activity = start()
        assertTrue(enterDomain(activity, "demo"))
        type(activity, "usernameInput", "learner")
        assertFalse(view(activity, "loginButton").isEnabled)
        // performClick calls the click listener even on a disabled view, so what follows shows
        // that the screen itself sends nothing without a password.
        view(activity, "loginButton").performClick()
        // A condition that holds at once just runs the main looper one time, letting any reaction
        // to the click take effect.
        waitUntil { true }
        assertFalse(view(activity, "errorText").isShown)

        assertTrue(signIn(activity, "learner", "wrong"))
        assertTrue(screen(activity) is LoginFragment)
        // Here signIn returns true because the error text appeared, not because the screen
        // changed, so the screen is checked to still be the login one.
        assertEquals(activity.getString(2131886793), (view(activity, "errorText") as TextView).text.toString())
    }
}
