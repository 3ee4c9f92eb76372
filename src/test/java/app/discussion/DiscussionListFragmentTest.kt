package app.discussion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.fileviewer.UnifiedFileViewerFragment
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView
import app.discussion.edit.DiscussionEditFragment
import app.discussion.items.TopicItem
import app.login.SignInTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Jobs 1 and 3 from the start: signed in, the discussions tab lists the topics in the sort picked and
 * pulls another user's new topic; its new-topic button opens the editor, which asks before dropping a
 * typed text and posts a topic with a picked file, flashed in the list; opened, the topic's file opens
 * in the file viewer.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionListFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        // The session outlives this app in the JVM's next one: sign it out as the app clears it.
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    /** What another user posts, through the school's API (the server stand-in, as the app's requests reach it). */
    private fun post(user: String, path: String, json: String) {
        val connection = URL("http://demo.portal.example/api/v1/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$user:${user}123".toByteArray()))
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun withTheServerUnreachableTheListShowsItsErrorAndTheSearchTheStoredCourses() {
        val activity = SignInTestSupport.signedIn()
        // The school's server goes away; the app's requests still go to its address, and fail.
        val port = System.getProperty("http.proxyPort")
        server.stop()
        System.setProperty("ixnolor.scheme", "http://")
        System.setProperty("http.proxyHost", java.net.InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("http.proxyPort", port)
        SignInTestSupport.view(activity, "browseCatalogTab").performClick()
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        assertTrue(SignInTestSupport.waitUntil { list()?.viewsHandler?.nextButton?.alpha == 1f })

        // The search's All tab lists what the stored courses hold, though their files can't be searched.
        SignInTestSupport.view(activity, "discoverTab").performClick()
        fun search() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<search.ui.UnifiedSearchFragment>().firstOrNull()
        assertTrue(SignInTestSupport.waitUntil { search()?.isVisible == true })
        SignInTestSupport.view(activity, "imageViewSearch").performClick()
        (SignInTestSupport.view(activity, "editSearch") as android.widget.EditText).setText("safety")
        fun all() = search()!!.childFragmentManager.fragments.firstOrNull { it is search.ui.AllSearchFragment }?.view as RecyclerView?
        assertTrue(SignInTestSupport.waitUntil {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            all()?.let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } } == listOf("Workplace Safety", "Safety handbook")
        })
    }

    @Test
    fun discussionsTabListsRefreshesAndStartsATopic() {
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.view(activity, "browseCatalogTab").performClick()
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        fun topics() = ((list()?.adapter?.value as TopicAdapter?)?.items.orEmpty()).map { it as TopicItem }
        fun ids() = topics().map { it.id }
        assertTrue(SignInTestSupport.waitUntil { ids().size == 2 })
        assertEquals(listOf(2, 1), ids())
        list()!!.binding.sort.buttonSortMostActive.performClick()
        assertTrue(SignInTestSupport.waitUntil { ids() == listOf(1, 2) })

        // Pull to refresh brings what another user posted meanwhile.
        post("maria", "discussions", """{"title":"Book swap","description":"Bring one, take one.","visibility":"public"}""")
        val swipe = list()!!.binding.swipeRefreshLayout as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(SignInTestSupport.waitUntil { "Book swap" in topics().map { it.title } })

        // The learner may post: the new-topic button shows and opens the editor.
        val newTopic = list()!!.binding.toolbar.rightButton
        assertTrue(SignInTestSupport.waitUntil { newTopic.visibility == View.VISIBLE })
        newTopic.performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is DiscussionEditFragment })
        val editor = SignInTestSupport.screen(activity) as DiscussionEditFragment
        editor.binding.titleInput.setText("Lunch club")
        editor.binding.bodyInput.setText("Who joins?")
        // Leaving with a typed text asks first; keeping it stays in the editor.
        editor.binding.toolbarTop.leftButton.performClick()
        fun prompt() = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }
        assertTrue(SignInTestSupport.waitUntil { prompt() != null })
        val keep = activity.getString(2131886270)
        (views(prompt()!!.requireView()).first { (it as? TextView)?.text?.toString() == keep }.parent as View).performClick()
        assertTrue(SignInTestSupport.waitUntil { prompt() == null })
        assertTrue(SignInTestSupport.screen(activity) is DiscussionEditFragment)

        // A file picked from the attach button is uploaded at once.
        SignInTestSupport.view(activity, "attachButton").performClick()
        val file = File(activity.cacheDir, "menu.pdf").apply { writeText("%PDF-1.4 Fridays: soup") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(SignInTestSupport.waitUntil { editor.binding.toolbarAttachment.attachments.singleOrNull()?.attachmentId != null })

        // Sent, the list shows the new topic and says so.
        editor.binding.toolbarAttachment.buttonSend.performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is DiscussionEditFragment && "Lunch club" in topics().map { it.title } })
        val created = activity.getString(2131887178)
        assertTrue(SignInTestSupport.waitUntil { views(activity.window.decorView).any { (it as? TextView)?.text?.toString() == created && it.isShown } })

        // Opened, the topic shows its file, and a tap opens it in the file viewer.
        list()!!.binding.list.findViewHolderForAdapterPosition(topics().indexOfFirst { it.title == "Lunch club" })!!.itemView.performClick()
        fun attachment() = (SignInTestSupport.screen(activity) as? DiscussionSingleFragment)?.binding?.postsList?.let { list ->
            (list as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView?.let { views(it) }?.filterIsInstance<AttachmentView>()?.firstOrNull()
        }
        assertTrue(SignInTestSupport.waitUntil { attachment()?.isShown == true })
        (attachment()!!.getChildAt(0)).performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is UnifiedFileViewerFragment })
    }
}
