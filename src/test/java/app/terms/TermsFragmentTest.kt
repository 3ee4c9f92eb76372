/*
 * Signs a learner in to the "campus" domain against a local SchoolServer under Robolectric, then
 * walks the terms screen twice. The first pass declines the terms and expects the login screen
 * with the rejection notice in view. The second pass signs in again and accepts, landing on the
 * main tabs.
 */
package app.terms

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.LoginFragment
import app.login.SignInTestSupport.enterDomain
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.signIn
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import app.sync.SignedIn
import com.ixnolor.android.application.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** A user who must accept the school's terms gets them after signing in; declined, they sign out with its notice, accepted, the main tabs. */
@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {
    /**
     * Port 0 makes the server take any free port, and JUnit builds a new instance for each test,
     * so each test gets a server of its own.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun theTermsAreAskedForDeclinedThenAccepted() {
        val activity = start()
        assertTrue(enterDomain(activity, "campus"))
        assertTrue(signIn(activity, "tess", "tess123"))
        // The wait also needs the accept button to be enabled, so the terms screen is ready before
        // either button is clicked.
        assertTrue(waitUntil { screen(activity) is TermsFragment && view(activity, "acceptButton").isEnabled })

        view(activity, "rejectButton").performClick()
        val notice = activity.getString(R.string.login_terms_rejected)
        // The notice must be shown somewhere in the window, not only exist, because texts skips
        // hidden views.
        assertTrue(waitUntil { screen(activity) is LoginFragment && texts(activity.window.decorView).contains(notice) })

        // Declining ended on the login screen, so the whole sign-in is repeated before the terms
        // can be accepted.
        assertTrue(enterDomain(activity, "campus"))
        assertTrue(signIn(activity, "tess", "tess123"))
        assertTrue(waitUntil { screen(activity) is TermsFragment && view(activity, "acceptButton").isEnabled })
        view(activity, "acceptButton").performClick()
        assertTrue(waitUntil { screen(activity) is MainTabsFragment })
    }

    /**
     * Collects, depth-first, the text of every shown TextView (buttons included), so a hidden
     * parent drops its whole subtree from the list.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
