/*
 * Drives the instructor-led unit screen through a live activity against a local school server and
 * checks what the learner sees in the view tree. Each step polls with waitUntil, since the screens
 * load asynchronously. shown and views walk the tree, and texts reads the text of each shown view
 * that has a given id name.
 */
package ilt.unit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.SignInTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.provider.CalendarContract
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** The instructor-led unit from the start: its sessions are listed, Register on one registers the learner, its meeting link opens and it goes to the calendar; a given grade shows. */
@RunWith(RobolectricTestRunner::class)
class IltSessionsScreenTest {
    /**
     * Each test instance gets its own server on a free port, routed before any test runs, and
     * tearDown hands it to UnitScreens.end.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() = app.ui.events.UnitScreens.end(server)

    /**
     * Walks depth-first, parent before children. A view whose isShown is false is skipped with its
     * whole subtree, so hidden rows never reach the callers.
     */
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
        val activity = app.ui.events.UnitScreens.signedIn()
        app.ui.events.UnitScreens.open(3, 32)
        val root = activity.window.decorView
        // take(2) lets more sessions follow; only the first two shown titles must be these, in
        // this order.
        assertTrue(SignInTestSupport.waitUntil { texts(root, "iltSessionTitle").take(2) == listOf("Morning session", "Online session") })
        assertTrue(texts(root, "iltSessionButton").first() == "Register")

        // Register on the online session: it is the learner's session, and its meeting link opens.
        val page = SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first().childFragmentManager.fragments.first { it is ActionModeCompat }
        // The parent of the title is taken as the session's row, so the button looked up next is
        // the online session's own, not the first Register on the page.
        val online = shown(page.requireView()).first { it is TextView && it.text == "Online session" }.parent as View
        online.findViewById<View>(root.resources.getIdentifier("iltSessionButton", "id", root.context.packageName))!!.performClick()
        assertTrue(SignInTestSupport.waitUntil { texts(page.requireView(), "iltSessionTitle") == listOf("Online session") && texts(page.requireView(), "iltSessionButton") == listOf("Leave session") })
        shown(page.requireView()).first { it.id == root.resources.getIdentifier("iltSessionJoin", "id", root.context.packageName) }.performClick()
        // nextStartedActivity takes the latest started intent off Robolectric's queue, so each
        // click's intent is read once.
        val join = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, join.action)
        assertEquals("https://meet.portal.example/lead", join.dataString)

        // Its calendar entry: the calendar app is asked to insert the session, from its start to its end.
        shown(page.requireView()).first { it.id == root.resources.getIdentifier("iltSessionCalendar", "id", root.context.packageName) }.performClick()
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        // getLongExtra falls back to 0, so a missing begin or end extra fails the comparison. The
        // expected times are 7,200,000 ms, two hours, apart.
        assertEquals(listOf("Online session", 1893578400000L, 1893585600000L), listOf(calendar.getStringExtra(CalendarContract.Events.TITLE),
            calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)))
    }

    @Test
    fun showsTheGrade() {
        // The instructor graded the learner (user 1) on the unit.
        val graded = SchoolServer(SchoolServer.defaultSeed().replace("\"description\": \"Pick a session and register for it.\",",
            "\"description\": \"Pick a session and register for it.\", \"grades\": {\"1\": {\"grade\": 85, \"comment\": \"Well prepared.\", \"gradedAt\": 1893600000}},"))
        // The grade is spliced into the seed by text replacement after the unit's description. If
        // that exact text were absent, the seed would go in unchanged and the grade would never
        // show.
        graded.start(0)
        graded.route()
        try {
            val activity = app.ui.events.UnitScreens.signedIn()
            app.ui.events.UnitScreens.open(3, 32)
            val root = activity.window.decorView
            assertTrue(SignInTestSupport.waitUntil { shown(root).any { it.id == root.resources.getIdentifier("iltSessionGrade", "id", root.context.packageName) } })
            shown(root).first { it.id == root.resources.getIdentifier("iltSessionGrade", "id", root.context.packageName) }.performClick()
            // views does not prune hidden subtrees, so the text is found wherever it lands in the
            // tree. The grade and the comment appear as one text split by a newline.
            assertTrue(SignInTestSupport.waitUntil { views(root).any { (it as? TextView)?.text == "Grade: 85\nWell prepared." } })
        } finally {
            graded.stop()
        }
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }
}
