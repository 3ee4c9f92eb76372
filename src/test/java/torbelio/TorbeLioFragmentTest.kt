package torbelio

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.attachments.DeviceConfig
import app.common.ConfigSource
import com.ixnolor.android.application.R
import config.AppConfig
import config.AppConfigImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 7: the forgotten-domain help screen opens the help page, and the sign-up page, in the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorbeLioFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun helpAndSignUpOpenTheirPages() {
        val config = AppConfigImpl()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        startKoin {
            modules(module {
                single<ConfigSource> { DeviceConfig(activity) }
                single<AppConfig> { config }
            })
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TorbeLioFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<Button>(R.id.btnDSubdomain).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(config.helpUrl, help.dataString)

        activity.findViewById<Button>(R.id.btnDRegister).performClick()
        assertEquals(config.signUpUrl, shadowOf(activity).nextStartedActivity.dataString)
    }
}
