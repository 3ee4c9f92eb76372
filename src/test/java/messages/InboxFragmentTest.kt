package messages

import app.login.SignInTestSupport
import app.main.MainTabsFragment
import app.login.SignInTestSupport.waitUntil
import app.message.MessageSingleFragment
import app.messages.MessageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/**
 * Jobs 5, 6 and 8 from the start: signed in, the messages tab shows its unread count and the inbox, the unread
 * message in bold; opened, it is marked read and answered, the answer listed in Sent; deleted from its screen, it
 * leaves the inbox.
 */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun messagesTabShowsTheInboxWithUnreadInBold() {
        val activity = SignInTestSupport.signedIn()
        fun badge() = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().firstOrNull()?.unreadBadge
        assertTrue(waitUntil { badge()?.isVisible == true && badge()?.number == 1 })
        SignInTestSupport.view(activity, "programsTab").performClick()
        fun folders() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
        fun inbox() = folders().filterIsInstance<InboxFragment>().firstOrNull()
        fun rows() = (inbox()?.adapter?.messages.orEmpty()).map { it as MessageItem }
        assertTrue(waitUntil { rows().isNotEmpty() })
        assertEquals(listOf("Welcome to Demo School"), rows().map { it.title })
        assertTrue(rows()[0].bold)

        // Opened, the message shows.
        inbox()!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fun message() = SignInTestSupport.screen(activity) as? MessageSingleFragment
        assertTrue(waitUntil { message()?.binding?.titleText?.text?.toString() == "Welcome to Demo School" })
        // The answer goes out from the message's own screen, which then closes; the message is no longer bold.
        message()!!.binding.replyInput.setText("Thank you!")
        message()!!.binding.toolbarAttachment.buttonSend.performClick()
        assertTrue(waitUntil { message() == null && inbox() != null && rows().size == 1 && rows()[0].read })
        assertTrue(waitUntil { badge()?.isVisible == false })
        val tabs = folders().filterIsInstance<MessageTabsFragment>().first()
        tabs.binding.tabLayout.getTabAt(1)!!.select()
        fun sent() = (folders().filterIsInstance<SentFragment>().firstOrNull()?.adapter?.messages.orEmpty()).map { it as MessageItem }
        assertTrue(waitUntil { sent().any { it.body == "Thank you!" } })

        // Deleted from its screen, the message leaves the inbox.
        tabs.binding.tabLayout.getTabAt(0)!!.select()
        assertTrue(waitUntil { inbox()?.recyclerView?.findViewHolderForAdapterPosition(0) != null })
        inbox()!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(waitUntil { message() != null })
        message()!!.binding.toolbar.rightButton.performClick()
        assertTrue(waitUntil { inbox() != null && rows().isEmpty() })
        assertFalse(SignInTestSupport.screen(activity) is MessageSingleFragment)
    }
}
