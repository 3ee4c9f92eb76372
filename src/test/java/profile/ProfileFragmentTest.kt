package profile

import app.main.MainTabsFragment
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    companion object {
        private val server = SchoolServer()
        @JvmStatic @BeforeClass fun startServer() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @After
    fun tearDown() {
        // The next test starts on a fresh install.
        app.di4.AppDependencies.koinInstance.koin.get<app.content.UserSessionHolder>().userSession.userCredentials.clear()
        GlobalContext.stopKoin()
    }

    private fun openProfile(user: String, password: String): ProfileFragment {
        val activity = signedIn(user, password)
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") != null })
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.menuTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        return tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
    }

    @Test
    fun theProfileShowsTheUserAndTheirCourseProgress() {
        val profile = openProfile("learner", "learner123")
        val binding = profile.binding
        assertTrue(waitUntil { binding.nameText.text.toString() == "Lena Learner" })
        assertEquals("demo.portal.example", binding.labelText.text.toString())
        // The seed's four courses, none started yet.
        assertTrue(waitUntil { binding.notStartedCountText.text.toString() in setOf("4", "100%") })
        assertEquals(binding.completedCountText.text.toString().trimEnd('%'), "0")
    }
}
