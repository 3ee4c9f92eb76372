package ilt.unit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callback.Router
import app.login.SignInTestSupport
import app.providers.ActionProvider
import com.ixnolor.android.core.application.ui.NavigationScreens
import courses.CourseDb
import io.realm.Realm
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The instructor-led unit from the start: its sessions are listed, and Register on one registers the learner, and its meeting link opens. */
@RunWith(RobolectricTestRunner::class)
class IltSessionsScreenTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        // The next test starts on a fresh install.
        app.di4.AppDependencies.koinInstance.koin.get<app.content.UserSessionHolder>().userSession.userCredentials.clear()
        // This test's activity keeps no navigator that a later test's app would navigate.
        navigation.Navigator.navigatorRefs.clear()
        navigation.Navigator.navigatorsByName.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    private fun shown(view: View): Sequence<View> = sequence {
        if (!view.isShown) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
    }

    private fun texts(root: View, name: String): List<String> {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        return shown(root).filter { it.id == id }.map { (it as TextView).text.toString() }.toList()
    }

    @Test
    fun listsTheSessionsRegistersAndJoins() {
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        GlobalContext.get().get<Router>().navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(3, 32)))
        val root = activity.window.decorView
        assertTrue(SignInTestSupport.waitUntil { texts(root, "iltSessionTitle").take(2) == listOf("Morning session", "Online session") })
        assertTrue(texts(root, "iltSessionButton").first() == "Register")

        // Register on the online session: it is the learner's session, and its meeting link opens.
        val page = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments.first { it is ActionModeCompat }
        val online = shown(page.requireView()).first { it is TextView && it.text == "Online session" }.parent as View
        online.findViewById<View>(root.resources.getIdentifier("iltSessionButton", "id", root.context.packageName))!!.performClick()
        assertTrue(SignInTestSupport.waitUntil { texts(page.requireView(), "iltSessionTitle") == listOf("Online session") && texts(page.requireView(), "iltSessionButton") == listOf("Leave session") })
        shown(page.requireView()).first { it.id == root.resources.getIdentifier("iltSessionJoin", "id", root.context.packageName) }.performClick()
        val join = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertEquals("https://meet.portal.example/lead", join.dataString)
    }
}
