package passwordreset

import android.widget.TextView
import app.login.LoginFragment
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.tap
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
import org.robolectric.shadows.ShadowToast
import server.SchoolServer

/** Forgot password on the login screen opens the reset screen, which sends resetpassword and tells the answer; its back button returns to the login's sign-in step as it was left. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun resetIsSentAndItsAnswerTold() {
        val activity = start()
        assertTrue(enterDomain(activity, "demo"))
        type(activity, "usernameInput", "learner")
        tap(view(activity, "forgotPasswordButton"))
        assertTrue(waitUntil { screen(activity) is PasswordResetFragment })

        type(activity, "inputEmail", "learner")
        tap(view(activity, "btnSubmit"))
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        assertEquals("Instructions were sent to learner@demo.portal.example", ShadowToast.getTextOfLatestToast())

        // The screen's own back button goes back one screen, to the login, as the system back does:
        // to its sign-in step, the one it was opened from (not the domain step again), as it was left:
        // the user name kept, "Signing in to demo", no Sign in before a password.
        tap(view(activity, "btnBack"))
        assertTrue(waitUntil { screen(activity) is LoginFragment && view(activity, "passwordInput").isShown })
        assertEquals("learner", (view(activity, "usernameInput") as TextView).text.toString())
        assertEquals("Signing in to demo", (view(activity, "domainHint") as TextView).text.toString())
        assertTrue(view(activity, "domainHint").isShown)
        assertFalse(view(activity, "loginButton").isShown || view(activity, "continueButton").isShown)
    }
}
