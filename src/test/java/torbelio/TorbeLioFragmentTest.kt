/*
 * Starts the app on its login screen, taps the forgotten-domain button and waits for
 * TorbeLioFragment. It then taps the help button and checks the intent Robolectric recorded
 * against the help URL from AppConfig.
 */
package torbelio

import android.content.Intent
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Forgot your domain?" on the login screen opens the help screen, whose Help opens the help page. */
@RunWith(RobolectricTestRunner::class)
class TorbeLioFragmentTest {

    /**
     * Stops Koin after each test so the next start gets a fresh container.
     */
    @After
    fun stop() = GlobalContext.stopKoin()

    @Test
    fun forgottenDomainHelpOpensTheHelpPage() {
        val activity = start()
        view(activity, "torbeLioButton").performClick()
        assertTrue(waitUntil { screen(activity) is TorbeLioFragment })

        view(activity, "btnDSubdomain").performClick()
        // Robolectric keeps the intents an activity starts; this takes the next one, the one the
        // tap raised.
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        // The expected address comes from the same AppConfig the app reads.
        assertEquals(GlobalContext.get().get<AppConfig>().helpUrl, help.dataString)
    }
}
