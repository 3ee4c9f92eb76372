/*
 * Checks the profile tab of a signed-in learner, and covers four things: the accounts sheet and
 * its add-account entry, signing out while offline, the mobile-data setting, and a dark appearance
 * that is applied, stored and used again after a fresh start. The school rule provides the server
 * and session for each test. openProfile opens the menu tab and waits until the profile shows a
 * name. Views are found by walking the tree and matching resource entry names. settleUntil
 * advances the main looper's clock between polls so that animations and delayed posts finish.
 */
package profile

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginFragment
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileAccountsTest {
    /**
     * A JUnit rule, so its setup and teardown wrap every test method in this class.
     */
    @get:Rule val school = app.sync.SignedIn.WithServer()

    private fun openProfile(activity: MainActivity): ProfileFragment {
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.menuTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        val profile = tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        assertTrue(waitUntil { profile.binding.nameText.text.isNotEmpty() })
        return profile
    }

    /** Runs the main looper with its clock (layout passes, sheet animations) until [condition] holds. */
    private fun settleUntil(condition: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /**
     * Views without an id are skipped, because getResourceEntryName would throw for NO_ID. first
     * throws when no view in the tree has the name.
     */
    private fun byName(root: View, name: String) = views(root).first { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == name }

    /** The accounts the open accounts sheet lists, by their first line. */
    private fun accounts(profile: ProfileFragment): List<String> {
        val list = byName(profile.sheetView!!, "recycler_view") as RecyclerView
        // Only rows currently laid out are read. Each row's first child must be a TextView, or the
        // cast fails.
        return (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    @Test
    fun theAccountsSheetAddsAnAccountAndSigningOutOfflineWarnsFirst() {
        val activity = signedIn()
        var profile = openProfile(activity)
        // A learner's header opens no administration (the administrator's does: AdminViewFragmentTest).
        profile.binding.headerView.performClick()
        // assertFalse needs waitUntil to give up and return false, so this check lasts as long as
        // waitUntil keeps polling.
        assertFalse(settleUntil { activity.supportFragmentManager.fragments.any { it is app.admin.AdminViewFragment } })
        profile.binding.accountsButton.performClick()
        // The sheet must list exactly one account, shown by the learner's first name.
        assertTrue(settleUntil { profile.sheetView?.isShowing() == true && accounts(profile) == listOf("Lena") })

        // Add account: the login pop-up for another account; back returns to the profile.
        byName(profile.sheetView!!, "add_account").performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("LOGIN_POP_UP_ADD_ACCOUNT")?.isResumed == true })
        // System back leaves the pop-up. openProfile runs again to reach the profile and wait for
        // its name before the next taps.
        activity.onBackPressed()
        profile = openProfile(activity)

        // Offline, signing out first warns that what was not synced is lost; its button signs out.
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // Both calls make the shadow ConnectivityManager report no network: no default network
        // active and no active NetworkInfo.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        profile.binding.settingsButton.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is app.dialog.MessageDialog && it.isVisible } })
        val dialog = activity.supportFragmentManager.fragments.first { it is app.dialog.MessageDialog } as app.dialog.MessageDialog
        val signOut = views(dialog.requireView()).first { it is TextView && it.text.toString() == "Sign out" }
        // The label may not be clickable itself, so the first clickable view up its parent chain
        // is clicked.
        generateSequence(signOut) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } })
    }

    @Test
    fun theDarkAppearanceIsAppliedThroughTheSnapshotAndRememberedAndTheMobileDataWarningToggles() {
        val activity = signedIn()
        val profile = openProfile(activity)
        assertTrue(profile.binding.mobileDataSwitch.isChecked)
        profile.binding.mobileDataSwitch.performClick()
        // read is given true as its default, so the assertion only passes if tapping the switch
        // actually stored false under this key.
        assertFalse((profile.settingsStore as settings.DefaultAppSettings).store.read(true, "downloader.notify_about_mobile_data")!!)

        // The button named signOutButton is tapped here to open the sheet that holds the
        // appearance choices.
        profile.binding.signOutButton.performClick()
        assertTrue(waitUntil { profile.sheetView?.isShowing() == true })
        // The dark radio button itself, touched, chooses dark as its row does.
        app.login.SignInTestSupport.tap(byName(profile.sheetView!!, "radio_btn_dm"))
        var snapshot: Intent? = null
        // nextStartedActivity removes each intent it returns, so the first non-null one is saved
        // inside the poll.
        assertTrue(settleUntil { snapshot = shadowOf(activity).nextStartedActivity; snapshot != null })
        assertEquals(ThemeChangeSnapshotActivity::class.java.name, snapshot!!.component?.className)
        // Setting up the snapshot activity from that intent is the step after which the original
        // activity's delegate must report night mode locally.
        Robolectric.buildActivity(ThemeChangeSnapshotActivity::class.java, snapshot).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.delegate.localNightMode)
        // Remembered: the profile's appearance row reads it back.
        assertEquals(appearance.ThemeModes.DARK, (profile.settingsStore as settings.DefaultAppSettings).themeMode())

        // Started again (a new process: none of this one's activities left), the app is dark from its first screen, in the theme's night colours.
        val activities = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>
        // AppCompatDelegate keeps live delegates in the private static sActivityDelegates, read by
        // reflection. Stopping the container and emptying that set leaves no activity of this run
        // for the restart to find.
        app.sync.SignedIn.stopKoin()
        activities.clear()
        try {
            // Calling onCreate again repeats the application's startup, as a new process would,
            // before a fresh MainActivity is built.
            activity.application.onCreate()
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            // The window background resolved by the new activity must equal the colour the test
            // expects in the night theme.
            assertEquals(0xFF121212.toInt(), again.getColor(com.ixnolor.android.R.color.windowBackground))
        } finally {
            // The set is emptied again, and the default night mode is put back to follow-system.
            // setDefaultNightMode is static and would otherwise carry into later tests.
            activities.clear()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
