package app.main

import android.os.Looper
import app.content.UserSessionManager
import app.di4.AppDependencies
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import com.ixnolor.android.core.application.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainTabsFragmentTest {
    companion object {
        private val server = SchoolServer()
        @JvmStatic @BeforeClass fun startServer() { server.start(0); server.route() }
        @JvmStatic @AfterClass fun stopServer() = server.stop()

        fun waitFor(condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            return condition()
        }

        /** Signs in through the app's own session: the school's domain, then the user's credentials. */
        fun signIn(user: String, password: String) {
            val usm = AppDependencies.koinInstance.koin.get<UserSessionManager>()
            var done = false
            (usm.validateDomain("demo") as Observable<Any>).concatMap { usm.userSession.signInWithCredentials(user, password, true) as Observable<Any> }
                .subscribe({}, { it.printStackTrace() }, { done = true })
            assertTrue(waitFor { done } && usm.userSession.isSignedIn())
        }
    }

    @After
    fun tearDown() = GlobalContext.stopKoin()

    @Test
    fun theTabsSwitchAndANoticeShowsAsADialog() {
        signIn("admin", "admin123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        assertTrue(waitFor { manager.findFragmentByTag("MAIN_TABS") != null })
        val tabs = manager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        fun shown() = tabs.childFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass.simpleName }
        // My courses first, each tab's screen on a tap, one at a time.
        assertTrue(waitFor { shown() == listOf("CourseListFragment") })
        val bar = tabs.binding.tabBar
        listOf(bar.discoverTab to "UnifiedSearchFragment", bar.browseCatalogTab to "DiscussionListFragment",
            bar.programsTab to "MessageTabsFragment", bar.menuTab to "ProfileFragment").forEach { (tab, screen) ->
            tab.performClick()
            assertTrue(screen, waitFor { shown() == listOf(screen) && tab.isSelected })
        }
        assertTrue(waitFor { tabs.viewModel.accountRepository.store.currentUser.observe().blockingFirst().isAdmin == true })

        tabs.viewModel.pendingNotifications.onNext(main.MainViewModel.Notification("The school is <b>closed</b> on Friday"))
        assertTrue(waitFor { manager.fragments.any { it is app.dialog.MessageDialog && it.isVisible } })
    }
}
