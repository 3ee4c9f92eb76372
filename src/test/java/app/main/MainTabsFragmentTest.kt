/*
 * Signs in through the login screen, then works the tab host found under the MAIN_TABS tag. Each
 * tab button must leave exactly one visible child screen, and a pushed notification must open a
 * message dialog. Cleared offline data must reach a user watcher that already exists before a
 * refetch restores it. Back presses must close an open menu or sheet before they finish the
 * activity.
 */
package app.main

import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import android.view.KeyEvent
import app.discussion.DiscussionListFragment
import app.login.SignInTestSupport.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import profile.ProfileFragment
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
        // Other tabs' screens can stay in the child fragment manager as hidden, so only non-hidden
        // ones are listed. Comparing against a one-element list therefore requires exactly one
        // visible screen.
        fun shown() = tabs.childFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass.simpleName }
        // My courses first, each tab's screen on a tap, one at a time.
        assertTrue(waitUntil { shown() == listOf("CourseListFragment") })
        val bar = tabs.binding.tabBar
        // Tab names differ from the screens they open, so this list pins each pairing; for
        // example, browseCatalogTab opens DiscussionListFragment.
        listOf(bar.discoverTab to "UnifiedSearchFragment", bar.browseCatalogTab to "DiscussionListFragment",
            bar.programsTab to "MessageTabsFragment", bar.menuTab to "ProfileFragment").forEach { (tab, screen) ->
            tab.performClick()
            // The expected screen name doubles as the failure message, and the tab must also
            // report itself as selected.
            assertTrue(screen, waitUntil { shown() == listOf(screen) && tab.isSelected })
        }
        // blockingFirst reads the store's current user at each poll, until the profile marks it as
        // admin.
        assertTrue(waitUntil { tabs.viewModel.accountRepository.store.currentUser.observe().blockingFirst().isAdmin == true })

        // The text carries HTML markup, but only the appearance of a visible MessageDialog is
        // checked, not how the markup renders.
        tabs.viewModel.pendingNotifications.onNext(main.MainViewModel.Notification("The school is <b>closed</b> on Friday"))
        assertTrue(waitUntil { manager.fragments.any { it is app.dialog.MessageDialog && it.isVisible } })
    }

    @Test
    fun clearingTheOfflineDataReachesWhatAlreadyWatchesTheUser() {
        val activity = signedIn("admin", "admin123")
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") != null })
        val model = (activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment).viewModel
        val admin = mutableListOf<Boolean?>()
        model.accountRepository.store.currentUser.observe().subscribe { admin.add(it.isAdmin) }
        // The watcher must first see the signed-in admin, or the check after the clear would prove
        // nothing.
        assertTrue(waitUntil { admin.lastOrNull() == true })
        // The dropped admin's profile leaves the watcher, and a profile fetched later reaches it.
        model.clearOfflineData()
        // This is checked without waiting, so the clear must reach the watcher synchronously; the
        // new value may be false or null.
        assertTrue(admin.last() != true)
        // userUpdates is subscribed to only to fetch the profile again, which the watcher then
        // receives.
        model.userUpdates(Unit).subscribe()
        assertTrue(waitUntil { admin.last() == true })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xhdpi")
    fun theBackKeyFirstClosesWhatTheTabsScreenHasOpen() {
        val activity = signedIn()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") != null })
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        // Each back press is a key down followed by a key up, sent through the window's decor
        // view.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        fun <T> screen(type: Class<T>): T? = tabs.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { (it as androidx.fragment.app.Fragment).isVisible }

        // The discussions' sort menu, opened from their bar, closes; the tabs stay.
        tap(tabs.binding.tabBar.browseCatalogTab)
        assertTrue(waitUntil { screen(DiscussionListFragment::class.java)?.binding?.toolbar?.isShown == true })
        val discussions = screen(DiscussionListFragment::class.java)!!
        // A tap on the discussions toolbar opens the sort menu, which shows once the recent-sort
        // button is visible.
        tap(discussions.binding.toolbar)
        assertTrue(waitUntil { discussions.binding.sort.buttonSortRecent.isShown })
        back()
        // The view model's state, not the view, confirms that the menu closed.
        assertTrue(waitUntil { !discussions.viewModel.state.sortMenuOpen })
        // The profile's accounts sheet closes too; with nothing open, back leaves the app.
        tap(tabs.binding.tabBar.menuTab)
        assertTrue(waitUntil { screen(ProfileFragment::class.java)?.binding?.accountsButton?.isShown == true })
        val profile = screen(ProfileFragment::class.java)!!
        tap(profile.binding.accountsButton)
        assertTrue(waitUntil { profile.sheetView?.isShowing() == true })
        back()
        assertTrue(waitUntil { profile.sheetView?.isShowing() != true })
        // Closing the sheet used up the back press, so the activity must still be running.
        assertFalse(activity.isFinishing)
        back()
        assertTrue(waitUntil { activity.isFinishing })
    }
}
