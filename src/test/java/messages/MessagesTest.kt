/*
 * Drives the messaging view models against one shared school server, signing users in through the
 * session manager taken from Koin. folder loads a folder by feeding its view model a single load
 * request and blocking for the first item list, so every check reads the server's current state.
 * Tests that switch users do so by signing in again within the same Koin graph, which is stopped
 * after each test.
 */
package messages

import app.content.SessionTaskFunction
import app.content.UserSessionManager
import app.message.MessageActionHandler
import app.message.MessageReplyBody
import app.message.MessageSingleViewModel
import app.messages.MessageForm
import app.messages.MessageItem
import app.messages.recipients.RecipientsSearchAction
import app.messages.recipients.RecipientsViewModel
import app.messagesend.MessageSendViewModel
import app.sync.KoinLazy
import com.ixnolor.android.core.domain.entities.message.MessageFolder
import io.reactivex.rxjava3.core.Observable
import app.sync.SignedIn.first
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import results.ErrorResult
import server.SchoolServer
import ui.recipients.RecipientItemViewModel
import com.ixnolor.android.core.domain.entities.message.recipients.RecipientType

/** Jobs 5 to 8: the folders, reading and replying, composing to another user, deleting. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun start() { server.start(0); server.route() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @After
    fun stopKoin() {
        // The session outlives this app in the JVM's next one: sign it out as the app clears it.
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        app.sync.SignedIn.stopKoin()
    }

    /**
     * The password is the user name followed by 123. take(1) with first blocks until the sign-in
     * emits once.
     */
    private fun signIn(user: String) {
        val sessions = KoinLazy(19).koinLazy.value as UserSessionManager
        sessions.connectDomain("demo", null, SessionTaskFunction(sessions, user, user + "123", 0)).take(1).let(::first)
    }

    /**
     * The inbox has its own view model, and every other folder goes through MessagesViewModel. The
     * two other inputs never emit, so only the single load request drives the result.
     */
    private fun folder(folder: MessageFolder): List<MessageItem> {
        val viewModel: InfiniteAdapter = if (folder == MessageFolder.inbox) GlobalContext.get().get<InboxViewModel>()
            else GlobalContext.get().get<MessagesViewModel>()
        val load = ErrorResult(Observable.just(FolderParams(false, false, folder, null)))
        return viewModel.bind(load, ErrorResult(Observable.never()), ErrorResult(Observable.never())).items.source.let(::first)
    }

    @Test
    fun foldersShowUnreadInBold() {
        signIn("learner")
        val inbox = folder(MessageFolder.inbox)
        assertEquals(listOf("Welcome to Demo School"), inbox.map { it.title })
        assertTrue(inbox[0].bold)
        assertEquals("Question about the quiz", folder(MessageFolder.sent).last().title)
    }

    @Test
    fun composedMessageArrivesInTheRecipientsInbox() {
        signIn("learner")
        val recipients = GlobalContext.get().get<RecipientsViewModel>().also { it.audience = false }
        // The action built with 1 searches for maria. The action built with 2 is given the first
        // user-type result, which selects it in the recipients' state.
        @Suppress("UNCHECKED_CAST")
        val found = first((RecipientsSearchAction(recipients, 1).invoke("maria") as ErrorResult<List<RecipientItemViewModel>>).source)
        RecipientsSearchAction(recipients, 2).invoke(found.first { it.type == RecipientType.user })
        val compose = GlobalContext.get().get<MessageSendViewModel>()
        // The draft takes the recipients' state, so the chosen recipient goes with the form.
        compose.state.draft = recipients.state
        // A true first element marks success, after which Sent lists the message at index 0.
        assertTrue(first(compose.validator.validate(MessageForm("Lunch", "At noon?", emptyList()))).first)
        assertEquals("Lunch", folder(MessageFolder.sent)[0].title)
        signIn("maria")
        assertEquals("Lunch", folder(MessageFolder.inbox)[0].title)
    }

    @Test
    fun readMessageIsMarkedAndAnsweredThenDeleted() {
        signIn("maria")
        val message = folder(MessageFolder.inbox)[0]
        assertTrue(message.bold)
        val viewModel = GlobalContext.get().get<MessageSingleViewModel>()
        MessageActionHandler(viewModel, 1).invoke(message)
        val deadline = System.currentTimeMillis() + 10_000
        // The same MessageItem is watched: the main looper is idled every 20 ms for up to 10
        // seconds until the handler marks it read.
        while (!message.read && System.currentTimeMillis() < deadline) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Reloaded from the server, so the check covers the stored state, not the local item.
        assertFalse(folder(MessageFolder.inbox).first { it.messageId == message.messageId }.bold)
        val reply = app.messages.MessageBody("Thanks!", emptyList<Any>())
        @Suppress("UNCHECKED_CAST")
        val sent = first(MessageActionHandler(viewModel, 3).invoke(MessageReplyBody(message, reply)) as Observable<Pair<Boolean, Int?>>)
        assertTrue(sent.first)
        assertEquals("Thanks!", folder(MessageFolder.sent)[0].body)
        // Deleted through the repository directly, and first blocks on its result.
        viewModel.messageInteractor.messagesRepository.delete(message.messageId).let(::first)
        assertTrue(folder(MessageFolder.inbox).none { it.messageId == message.messageId })
    }
}
