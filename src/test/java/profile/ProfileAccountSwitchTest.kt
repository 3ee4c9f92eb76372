/*
 * Drives the profile tab's accounts sheet in a Robolectric activity against a local school server,
 * and checks the current user and the stored account list after each action. Each test reaches the
 * sheet through openAccounts, which opens the menu tab, waits for the profile to show a name and
 * then waits for the sheet to show. The sheet and dialog helpers look the open sheet and the top
 * visible dialog up again on each call, so a poll finds views created after it started. byText
 * finds a shown label and climbs to its nearest clickable ancestor.
 */
package profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginFragment
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SessionManager
import app.sync.SignedIn
import app.unit.ScoreSummary
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.time.Duration

/** The profile's accounts sheet: add an account, switch to one, remove one, sign out of one and of all. */
@RunWith(RobolectricTestRunner::class)
class ProfileAccountSwitchTest {
    /**
     * start(0) lets the server take any free port. JUnit 4 builds a new test instance for each
     * test method, so each test gets its own routed server.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    /**
     * A getter, so it is looked up on every read rather than once, after the activity has started
     * the container.
     */
    private val session get() = SignedIn.get(SessionManager::class.java)

    @Test
    fun anAccountAddedFromTheProfileIsSignedInToOnTheMainTabs() {
        val activity = signedIn()
        openAccounts(activity)
        byText(sheet(activity), "Add account").performClick()
        // Add account must open the login as a fragment under the tag LOGIN_POP_UP_ADD_ACCOUNT,
        // which is then resumed.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("LOGIN_POP_UP_ADD_ACCOUNT")?.isResumed == true })
        assertTrue(enterDomain(activity, "demo") && signIn(activity, "maria", "maria123"))
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        // The added account becomes the current one. The store count is polled rather than
        // asserted at once, and ends at two: the first signed-in account and maria's.
        assertEquals("maria", session.userCredentials.username)
        assertTrue(waitUntil { session.userAccountStore.items.size == 2 })
    }

    @Test
    fun aTapSwitchesToAnotherAccountAndASwipeRemovesOne() {
        val activity = start()
        // The later steps expect the sheet to list rows named Adam and Lena, and the switch to
        // give the user name admin.
        SignedIn.signIn("admin")
        assertTrue(enterDomain(activity, "demo") && signIn(activity, "learner", "learner123"))
        openAccounts(activity)
        // The current tabs fragment is kept so that the wait below can tell a newly created
        // MAIN_TABS instance (!==) from this one.
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS")
        byText(sheet(activity), "Adam").performClick()
        // Signed in to Adam's account, the app starts the main tabs again.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS").let { it !== tabs && it?.isResumed == true } })
        assertEquals("admin", session.userCredentials.username)
        // openAccounts runs again on the new tabs. Its header must show the switched-to user's
        // full name.
        assertEquals("Adam Admin", openAccounts(activity).binding.nameText.text.toString())

        // A swipe on Lena's row asks whether to remove her account; Delete removes it from the device and the sheet.
        val accounts = sheet(activity).content as AccountsSheetView
        // The sheet's account callback is invoked directly with the adapter item titled Lena, with
        // no touch gesture. A confirmation dialog is then expected.
        accounts.onAccountSelected.invoke(accounts.getAdapter().items.first { (it as ScoreSummary).title == "Lena" })
        assertTrue(waitUntil { dialog(activity) != null })
        byText(dialog(activity)!!, "Delete").performClick()
        assertTrue(waitUntil { session.userAccountStore.items.size == 1 })
        // The RecyclerView is found by walking the sheet's view tree. Its laid-out rows must drop
        // to one.
        val list = views(sheet(activity)).first { it is RecyclerView } as RecyclerView
        assertTrue(waitUntil { list.childCount == 1 })
    }

    @Test
    fun signingOutOfTheOnlyAccountRemovesItAndSigningOutOfAllAsksFirst() {
        val activity = signedIn()
        // With a single account, the settings button signs out with no dialog in between. The
        // login resumes, the token becomes null and the store empties.
        openAccounts(activity).binding.settingsButton.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } })
        assertEquals(null, session.userCredentials.token)
        assertTrue(waitUntil { session.userAccountStore.items.isEmpty() })

        SignedIn.signIn("maria")
        assertTrue(enterDomain(activity, "demo") && signIn(activity, "admin", "admin123"))
        openAccounts(activity).binding.settingsButton.performClick()
        // With two accounts, the same button first shows a dialog whose text counts them.
        // byTextOrNull is used inside the poll, so an absent label gives null instead of an error.
        assertTrue(waitUntil { dialog(activity)?.let { byTextOrNull(it, "Sign out of all 2 accounts?") } != null })
        // Confirming signs out of both accounts: the login resumes and the store ends empty.
        byText(dialog(activity)!!, "Sign out").performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is LoginFragment && it.isResumed } })
        assertTrue(waitUntil { session.userAccountStore.items.isEmpty() })
    }

    /** The profile tab with its accounts sheet open. */
    private fun openAccounts(activity: MainActivity): ProfileFragment {
        // The resumed check comes first, so the cast below only runs once the tabs exist.
        assertTrue(waitUntil { activity.supportFragmentManager.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.menuTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        val profile = tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        // A non-empty name shows the profile has bound its user, and only then is the accounts
        // button tapped.
        assertTrue(waitUntil { profile.binding.nameText.text.isNotEmpty() })
        profile.binding.accountsButton.performClick()
        // Each poll advances the main looper's clock by 100 ms, so posted and delayed main-thread
        // work can run until the sheet reports it is showing.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); profile.sheetView?.isShowing() == true })
        return profile
    }

    private fun sheet(activity: MainActivity): DefaultSheetView {
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        // Throws if the profile has no sheet yet, so it is only called after openAccounts.
        return (tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment).sheetView!!
    }

    /**
     * Returns the decor view of the last visible DialogFragment in the activity's manager, or null
     * when none shows.
     */
    private fun dialog(activity: MainActivity): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isVisible }?.dialog?.window?.decorView

    /**
     * Walks the tree depth-first, root included, each parent before its children. It is lazy, so
     * firstOrNull stops at the first match.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The clickable view that holds the shown text [text]. */
    private fun byTextOrNull(root: View, text: String): View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        ?.let { found -> generateSequence(found) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: found }

    /**
     * Does the same search as byTextOrNull, but fails the test with the missing text in the
     * message.
     */
    private fun byText(root: View, text: String): View = byTextOrNull(root, text) ?: error("No $text shown")
}
