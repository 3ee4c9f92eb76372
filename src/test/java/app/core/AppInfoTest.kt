/*
 * Checks that AppInfo reads its version name from the package Robolectric installs for the plain
 * Application in the config, which reports "1.0".
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppInfoTest {
    @Test
    fun versionNameComesFromTheInstalledPackage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("1.0", AppInfo(context).versionName)
    }
}
