/*
 * Runs the topic editor through the whole app under Robolectric, on a fixed phone-sized screen,
 * with the server supplied by a JUnit rule. Views are found by their visible text across every
 * window that WindowManagerGlobal holds, so popups and sheets outside the activity's window can be
 * reached. Each tap or typing step is followed by a wait for the screen to settle. One test
 * creates a topic for a picked group and checks that the audience survives an edit. The other
 * opens a reply's editor and checks that the audience controls are hidden.
 */
package app.discussion.edit

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.discussion.DiscussionListFragment
import app.discussion.DiscussionSingleFragment
import app.login.SignInTestSupport.screen
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.tap
import app.login.SignInTestSupport.type
import app.login.SignInTestSupport.view
import app.login.SignInTestSupport.waitUntil
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The topic editor's audience from the start: a topic posted to a group shows the visibility and the
 * group picked, and its edit keeps them; a reply's editor has no audience.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class DiscussionEditFragmentTest {
    @get:Rule val school = app.sync.SignedIn.WithServer()

    /**
     * A lazy, depth-first sequence of the view followed by every view under it.
     */
    private fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /** The shown view reading [text], in any window, the top-most first. */
    private fun shown(text: String): View? = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").reversed()
        .flatMap { all(it).toList() }.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /**
     * Null while another screen is showing, so the waits can test both the editor's arrival and
     * its departure.
     */
    private fun editor(activity: MainActivity) = screen(activity) as? DiscussionEditFragment

    /** The topic screen's post menu, then its Edit: the editor of that post. */
    private fun edit(activity: MainActivity, post: String): DiscussionEditFragment {
        // The posts load after the topic screen opens, so this waits for both the screen and the
        // post's text.
        assertTrue(waitUntil { screen(activity) is DiscussionSingleFragment && shown(post) != null })
        // Looks up the menu id by name at run time.
        val menu = activity.resources.getIdentifier("menuImage", "id", activity.packageName)
        // Searches only under the post text's parent, so the menu found belongs to that post and
        // not to another row. isShown skips hidden copies.
        tap(all(shown(post)!!.parent as View).first { it.id == menu && it.isShown })
        assertTrue(waitUntil { shown("Edit") != null })
        tap(shown("Edit")!!)
        // Waits until the editor is resumed, not merely present, before its form is read.
        assertTrue(waitUntil { editor(activity)?.isResumed == true })
        return editor(activity)!!
    }

    @Test
    fun aTopicForAGroupShowsItsAudienceAndItsEditKeepsIt() {
        val activity = signedIn()
        tap(view(activity, "browseCatalogTab"))
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        assertTrue(waitUntil { list()?.binding?.toolbar?.rightButton?.isShown == true })
        tap(list()!!.binding.toolbar.rightButton)
        assertTrue(waitUntil { editor(activity)?.isResumed == true })
        var form = editor(activity)!!.binding
        // A new topic starts as Public, with the recipients button disabled.
        assertEquals("Public", form.headerButton.text.toString())
        assertFalse(form.recipientsButton.isEnabled)

        // Chosen audience, then the group picked on the recipients screen.
        tap(form.headerButton)
        assertTrue(waitUntil { shown("Chosen audience") != null })
        tap(shown("Chosen audience")!!)
        // Picking Chosen audience relabels the header and enables the recipients button.
        assertTrue(waitUntil { form.headerButton.text.toString() == "Chosen audience" && form.recipientsButton.isEnabled })
        tap(form.recipientsButton)
        // The recipients screen replaces the editor, so no editor is current.
        assertTrue(waitUntil { editor(activity) == null })
        type(activity, "searchInput", "sales")
        assertTrue(waitUntil { shown("Sales team") != null })
        tap(shown("Sales team")!!)
        assertTrue(waitUntil { editor(activity)?.binding?.recipientsButton?.text?.toString() == "Sales team" })
        // The binding is fetched again because the editor is back from the recipients screen and
        // its view may be new.
        form = editor(activity)!!.binding
        assertEquals("Chosen audience", form.headerButton.text.toString())

        type(activity, "titleInput", "Team lunch")
        type(activity, "bodyInput", "Friday")
        tap(form.toolbarAttachment.buttonSend)
        // Sending closes the editor, and the list then shows the new title.
        assertTrue(waitUntil { editor(activity) == null && shown("Team lunch") != null })
        tap(shown("Team lunch")!!)

        // Its edit shows the group, and sent keeps it: the server's topic still names it.
        form = edit(activity, "Friday").binding
        assertEquals("Chosen audience", form.headerButton.text.toString())
        assertEquals("Sales team", form.recipientsButton.text.toString())
        type(activity, "bodyInput", "Friday at noon")
        tap(form.toolbarAttachment.buttonSend)
        // Reopening the edit after sending shows the group the server kept.
        assertEquals("Sales team", edit(activity, "Friday at noon").binding.recipientsButton.text.toString())
    }

    @Test
    fun aReplysEditorShowsNoAudience() {
        val activity = signedIn()
        tap(view(activity, "browseCatalogTab"))
        assertTrue(waitUntil { shown("Welcome!") != null })
        tap(shown("Welcome!")!!)
        // Opens the editor of a reply in the Welcome topic rather than of the topic itself.
        val form = edit(activity, "Hi, I am Lena.").binding
        assertEquals("Edit reply", form.toolbarTop.title.toString())
        // The reply editor shows the hint in the audience card instead of the two audience
        // buttons.
        assertTrue(form.audienceCard.replyHint.isShown)
        assertFalse(form.headerButton.isShown || form.recipientsButton.isShown)
    }
}
