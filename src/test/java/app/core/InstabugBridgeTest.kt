/*
 * Signs in against a local SchoolServer and checks three things: the app's CrashLogger is an
 * InstabugBridge, Instabug gets built, and the screens the learner opens are written as "SCREEN:"
 * lines to a breadcrumb file in the files directory. These happen off the test's thread, so each
 * check polls with waitUntil.
 */
package app.core

import app.login.SignInTestSupport
import app.login.SignInTestSupport.waitUntil
import app.sync.SignedIn
import com.instabug.library.Instabug
import logging.CrashLogger
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstabugBridgeTest {
    private val server = SchoolServer()

    @Before fun up() { server.start(0); server.route() }

    @After fun down() { SignedIn.stopKoin(); server.stop() }

    @Test
    fun theStartBuildsInstabugAndTheScreensTheLearnerOpensAreItsBreadcrumbs() {
        val activity = SignInTestSupport.signedIn()
        assertTrue(CrashLogger.instance is InstabugBridge)
        assertTrue(waitUntil { Instabug.isBuilt() })
        val breadcrumbs = File(activity.filesDir, "crash_breadcrumbs.txt")
        // The course list is awaited first because it opens after Login, so by then the Login line
        // is also in the file.
        assertTrue(waitUntil { breadcrumbs.exists() && "SCREEN: Course list" in breadcrumbs.readLines() })
        assertTrue("SCREEN: Login" in breadcrumbs.readLines())
    }
}
