package messages

import app.login.SignInTestSupport
import app.messages.MessageItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** Job 5 from the start: signed in, the messages tab shows the inbox, the unread message in bold. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        app.di4.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun messagesTabShowsTheInboxWithUnreadInBold() {
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.view(activity, "programsTab").performClick()
        fun inbox() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<InboxFragment>().firstOrNull()
        fun rows() = (inbox()?.adapter?.messages.orEmpty()).map { it as MessageItem }
        assertTrue(SignInTestSupport.waitUntil { rows().isNotEmpty() })
        assertEquals(listOf("Welcome to Demo School"), rows().map { it.title })
        assertTrue(rows()[0].bold)
    }
}
