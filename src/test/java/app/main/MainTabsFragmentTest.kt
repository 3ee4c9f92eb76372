package app.main

import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsFragmentTest {
    @get:Rule val school = app.sync.SignedIn.WithServer()

    @Test
    fun theTabsSwitchAndANoticeShowsAsADialog() {
        val activity = signedIn("admin", "admin123")
        val manager = activity.supportFragmentManager
        assertTrue(waitUntil { manager.findFragmentByTag("MAIN_TABS") != null })
        val tabs = manager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        fun shown() = tabs.childFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass.simpleName }
        // My courses first, each tab's screen on a tap, one at a time.
        assertTrue(waitUntil { shown() == listOf("CourseListFragment") })
        val bar = tabs.binding.tabBar
        listOf(bar.discoverTab to "UnifiedSearchFragment", bar.browseCatalogTab to "DiscussionListFragment",
            bar.programsTab to "MessageTabsFragment", bar.menuTab to "ProfileFragment").forEach { (tab, screen) ->
            tab.performClick()
            assertTrue(screen, waitUntil { shown() == listOf(screen) && tab.isSelected })
        }
        assertTrue(waitUntil { tabs.viewModel.accountRepository.store.currentUser.observe().blockingFirst().isAdmin == true })

        tabs.viewModel.pendingNotifications.onNext(main.MainViewModel.Notification("The school is <b>closed</b> on Friday"))
        assertTrue(waitUntil { manager.fragments.any { it is app.dialog.MessageDialog && it.isVisible } })
    }
}
