/*
 * Starts the app on its login screen, forces a sign-out through the session manager taken from the
 * app's Koin container, and then polls the window's shown text until the matching notice appears.
 * It also checks that the displayed screen is still the login one.
 */
package app.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppDependencies
import app.login.SignInTestSupport.start
import app.login.SignInTestSupport.waitUntil
import app.sync.SessionManager
import com.ixnolor.android.core.domain.network.ForceSignOutReason
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import util.forceSignOut

/** A sign-out forced by the server brings the login screen back with its notice. */
@RunWith(RobolectricTestRunner::class)
class ForceSignOutNoticeTest {

    /**
     * Koin's global context lives outside the activity, so it is stopped after each test.
     */
    @After
    fun stop() = GlobalContext.stopKoin()

    @Test
    fun forcedSignOutShowsItsReasonOnTheLoginScreen() {
        val activity = start()
        val notice = activity.getString(com.ixnolor.android.application.R.string.login_signed_out_by_server)
        forceSignOut(AppDependencies.koinInstance.koin.get<SessionManager>(), false, ForceSignOutReason.SignedOutByServer)
        // waitUntil gives false after about 20 s, so a notice that never shows fails this
        // assertion instead of hanging the test.
        assertTrue(waitUntil { texts(activity.window.decorView).contains(notice) })
        assertTrue(SignInTestSupport.screen(activity) is LoginFragment)
    }

    /**
     * Collects the text of every shown TextView in the tree, depth-first. Hidden views and views
     * without text add nothing, so the notice only counts once a user could see it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
