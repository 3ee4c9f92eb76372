/*
 * Checks that the branch picked on the sign-in screen's branch sheet decides which accounts can
 * sign in. After entering the demo domain, the test opens the sheet and taps the row reading
 * "north". It then tries the learner, who is turned back with an error, and maria, who reaches the
 * main tabs. Each test gets its own server, and Koin and the server are stopped after it.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** A branch picked from the branch sheet is the one signed in to. */
@RunWith(RobolectricTestRunner::class)
class BranchSheetTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun aBranchPickedFromTheSheetIsSignedInTo() {
        val activity = start()
        assertTrue(enterDomain(activity, "demo"))
        view(activity, "branchSelector").performClick()
        // The sheet's rows appear asynchronously, so the test waits until the row is shown before
        // tapping it.
        assertTrue(waitUntil { shown(activity.window.decorView, "north") != null })
        shown(activity.window.decorView, "north")!!.performClick()
        // The selector's label confirms that the sheet's choice was applied.
        assertTrue(waitUntil { (view(activity, "branchName") as TextView).text.toString() == "north" })

        // The branch north lets in its own learner, not one of the school at large.
        assertTrue(signIn(activity, "learner", "learner123"))
        // signIn returned true, yet the screen stays on login: the learner is refused at this
        // branch.
        assertTrue(screen(activity) is LoginFragment)
        assertEquals(activity.getString(2131886793), (view(activity, "errorText") as TextView).text.toString())
        assertTrue(signIn(activity, "maria", "maria123"))
        assertTrue(waitUntil { screen(activity) is MainTabsFragment })
    }

    /**
     * Returns the first shown TextView with exactly this text. A view that isn't shown ends the
     * search of its subtree, so its children are never checked.
     */
    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
