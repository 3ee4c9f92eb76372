/*
 * Runs the whole compose path on a signed-in app: the messages tab, its compose button, and a send
 * without a recipient that must raise a dialog. It then searches recipients, where courses and
 * groups turn up as well as people, picks Maria, and sends. The message must then appear both in
 * the app's Sent list and, through a direct HTTP request as Maria, among her messages. Nested
 * screens are reached by walking fragment managers two levels down, and list rows by the text
 * inside them.
 */
package app.messagesend

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.login.SignInTestSupport
import app.login.SignInTestSupport.waitUntil
import app.dialog.MessageDialog
import app.messages.MessageItem
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment
import messages.MessageTabsFragment
import messages.SentFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipients.SelectRecipientsFragment
import server.SchoolServer
import java.net.URL
import java.util.Base64

/**
 * From the start: the messages tab's compose button, a recipient found by name, subject and body
 * sent; the message is listed in Sent and reaches the recipient's inbox.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSendFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        // koinInstance may be null, and getOrNull skips the clear when nothing of that type is
        // registered. The clear runs before Koin stops, because it needs Koin to find the object.
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    /**
     * Looks up a view by resource name inside the fragment's own view; the !! fails the test when
     * no such view is there.
     */
    private fun <T : View> Fragment.view(name: String): T =
        requireView().findViewById<T>(resources.getIdentifier(name, "id", requireContext().packageName))!!

    /**
     * Unlike the login tests' helpers, this one gathers text from hidden TextViews too,
     * depth-first.
     */
    private fun texts(v: View): List<String> = listOfNotNull((v as? android.widget.TextView)?.text?.toString()) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun composedMessageIsSentAndReachesTheRecipient() {
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.view(activity, "programsTab").performClick()
        // The messages screens sit inside the tab host, which is itself a child of the activity's
        // fragment, so fragments are gathered from two levels below the activity.
        fun inner() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
        assertTrue(waitUntil { inner().any { it is MessageTabsFragment } })
        inner().filterIsInstance<MessageTabsFragment>().first().binding.toolbar.rightButton.performClick()
        assertTrue(waitUntil { SignInTestSupport.screen(activity) is MessageSendFragment })
        val compose = SignInTestSupport.screen(activity) as MessageSendFragment

        // Sent with no recipient: the screen says so.
        compose.view<EditText>("title").setText("Lunch")
        compose.view<EditText>("body").setText("At noon?")
        compose.view<ToolbarAttachment>("messageInput").buttonSend.performClick()
        // The dialog is found by its fixed tag; the result is null when it is absent or of another
        // type.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-") as? MessageDialog
        assertTrue(waitUntil { dialog()?.state?.text?.toString() == "The message has no recipients" })
        dialog()!!.dismiss()

        // The recipient, found by name; courses and groups are found too, with their pictures.
        compose.view<View>("addRecipientButton").performClick()
        assertTrue(waitUntil { SignInTestSupport.screen(activity) is SelectRecipientsFragment })
        val search = SignInTestSupport.screen(activity) as SelectRecipientsFragment
        val found = search.view<RecyclerView>("recyclerView")
        // Only rows the RecyclerView has laid out are its children, so an off-screen row is not
        // found until it is scrolled into view.
        fun row(name: String) = (0 until found.childCount).map { found.getChildAt(it) }
            .firstOrNull { row -> texts(row).any { it.contains(name) } }
        search.view<EditText>("searchInput").setText("sales")
        assertTrue(waitUntil { row("Sales Fundamentals") != null })
        // Scrolling to the last item lays out the later rows, where the group result sits.
        found.scrollToPosition(found.adapter!!.itemCount - 1)
        assertTrue(waitUntil { row("Sales team") != null })
        search.view<EditText>("searchInput").setText("maria")
        fun maria() = row("Maria")
        assertTrue(waitUntil { maria() != null })
        // Tapping the row picks Maria and brings back the compose screen.
        maria()!!.performClick()
        assertTrue(waitUntil { SignInTestSupport.screen(activity) is MessageSendFragment })
        // The compose screen is fetched again rather than reusing compose, since coming back from
        // the search may show a new instance, so title and body are typed again.
        val form = SignInTestSupport.screen(activity) as MessageSendFragment
        // Exactly one entry in the recipients list confirms that the pick carried over.
        assertTrue(waitUntil { form.view<RecyclerView>("recipients").adapter!!.itemCount == 1 })

        form.view<EditText>("title").setText("Lunch")
        form.view<EditText>("body").setText("At noon?")
        form.view<ToolbarAttachment>("messageInput").buttonSend.performClick()
        // Leaving the compose screen is the sign that the send went through.
        assertTrue(waitUntil { SignInTestSupport.screen(activity) !is MessageSendFragment })

        // Listed in Sent, and in Maria's inbox on the school's server.
        val tabs = inner().filterIsInstance<MessageTabsFragment>().first()
        // Tab index 1 is the page that holds SentFragment, which is polled below.
        tabs.binding.tabLayout.getTabAt(1)!!.select()
        // The adapter's items are cast to MessageItem, and a missing fragment or adapter gives an
        // empty list.
        fun sent() = (inner().filterIsInstance<SentFragment>().firstOrNull()?.adapter?.messages.orEmpty()).map { it as MessageItem }
        assertTrue(waitUntil { sent().any { it.title == "Lunch" } })
        // This check goes past the app: Maria's messages are read straight from the server with
        // Basic auth, and the raw JSON is searched for the title.
        val inbox = URL("http://demo.portal.example/api/v1/messages").openConnection()
            .apply { setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("maria:maria123".toByteArray())) }
            .getInputStream().readBytes().toString(Charsets.UTF_8)
        // The response body is the failure message, so a miss prints what came back.
        assertTrue(inbox, inbox.contains("\"title\":\"Lunch\""))
    }
}
