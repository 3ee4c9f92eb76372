/*
 * Starts a school server whose minimum app version no client meets, enters a domain on the login
 * screen and waits for the app to switch to ClientTooOldFragment.
 */
package ui.clientupdate

import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.type
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** A server that no longer serves this version answers client_too_old, and the app shows its update screen. */
@RunWith(RobolectricTestRunner::class)
class ClientTooOldFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started, routed server.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    /**
     * Koin is stopped before the server it talked to.
     */
    @After
    fun stop() {
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun clientTooOldAnswerShowsTheUpdateScreen() {
        // Set before the app starts, so the domain check that follows meets the raised minimum.
        server.data.minAppVersion = "999"
        val activity = start()
        type(activity, "domainInput", "demo")
        view(activity, "continueButton").performClick()
        assertTrue(waitUntil { screen(activity) is ClientTooOldFragment })
    }
}
