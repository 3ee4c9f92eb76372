/*
 * Signs three users in through the SignedIn helpers and forces the last one out, so the login
 * screen lists the two accounts left. It then removes one account through the accounts sheet and
 * its confirmation dialog, and signs in to the other by tapping its name. Views are found by their
 * exact text through shown(), which returns something a click can act on.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SessionManager
import app.sync.SignedIn
import com.ixnolor.android.core.domain.network.ForceSignOutReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.AccountsSheetView
import server.SchoolServer
import util.forceSignOut

/** The login screen's saved accounts: one removed (after its question), another signed in to with a tap. */
@RunWith(RobolectricTestRunner::class)
class SavedAccountsTest {
    /**
     * A new server for each test instance, started on a free port.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun aSavedAccountIsRemovedAndAnotherSignedInTo() {
        val activity = start()
        // Three accounts signed in on this device; signing out of the last one leaves the other two.
        listOf("admin", "maria", "learner").forEach { SignedIn.signIn(it) }
        val store = SignedIn.get(SessionManager::class.java).userAccountStore
        // The store is polled rather than read once, since the three sign-ins may land after the
        // calls return.
        assertTrue(waitUntil { store.items.size == 3 })
        forceSignOut(SignedIn.get(SessionManager::class.java), false, ForceSignOutReason.SignedOutByServer)
        // The view model's domain count, not the views, marks the login screen as ready with the
        // remaining accounts.
        assertTrue(waitUntil { (screen(activity) as? LoginFragment)?.viewModel?.uiState?.domains?.size == 2 })

        view(activity, "infoButton").performClick()
        assertTrue(waitUntil { sheet(activity)?.getView()?.isShown == true })
        // A swipe on maria's row asks whether to remove her account; Delete removes it.
        val maria = sheet(activity)!!.getAdapter().items.first { (it as app.unit.ScoreSummary).title == "Maria" }
        // The sheet's selection callback is called directly with Maria's item; no swipe gesture is
        // simulated.
        sheet(activity)!!.onAccountSelected.invoke(maria)
        val delete = activity.getString(2131886278)
        // Dialog fragments draw in their own windows, so their decor views are searched instead of
        // the activity's window.
        fun dialogs() = activity.supportFragmentManager.fragments.mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        assertTrue(waitUntil { dialogs().any { shown(it, delete) != null } })
        dialogs().firstNotNullOf { shown(it, delete) }.performClick()
        // Three accounts, less the one forced out and Maria's, leave one, shown below as Adam.
        assertTrue(waitUntil { store.items.size == 1 })

        view(activity, "infoButton").performClick()
        assertTrue(waitUntil { shown(activity.window.decorView, "Adam") != null })
        shown(activity.window.decorView, "Adam")!!.performClick()
        assertTrue(waitUntil { screen(activity) is MainTabsFragment })
        // The admin username confirms that the tapped Adam row belonged to the admin account.
        assertEquals("admin", SignedIn.get(SessionManager::class.java).userCredentials.username)
    }

    /**
     * Returns null unless the login screen is showing and its branch sheet holds an
     * AccountsSheetView.
     */
    private fun sheet(activity: android.app.Activity): AccountsSheetView? =
        ((screen(activity as com.ixnolor.android.core.application.ui.MainActivity) as? LoginFragment)?.branchSheet?.content as? AccountsSheetView)

    private fun shown(view: View, text: String): View? = when {
        // A hidden view ends the search for its whole subtree, so a hidden copy of the same text
        // never matches.
        !view.isShown -> null
        // A matching TextView usually sits inside a clickable row, so the nearest ancestor with a
        // click listener is returned. When no ancestor has one, the TextView itself is returned.
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
