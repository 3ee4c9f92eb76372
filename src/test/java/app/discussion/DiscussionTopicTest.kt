/*
 * Calls the discussion view models directly, with no screens. One server is shared by the whole
 * class, so each test runs against whatever earlier tests left on it. Each test signs in as the
 * learner, takes view models from Koin and blocks on their Rx results with first. It reloads a
 * topic's posts to see what the server holds after a vote, delete, edit or reply. After each test
 * the stored session is cleared and Koin stopped, so the next one signs in afresh.
 */
package app.discussion

import android.os.Looper
import app.content.SessionTaskFunction
import app.content.UserSessionManager
import app.discussion.drafts.TopicDraft
import app.discussion.edit.DiscussionEditCallback
import app.discussion.edit.NavigationViewModel
import app.discussion.entities.VisibilityUpdate
import app.discussion.items.TopicItem
import app.sync.KoinLazy
import com.ixnolor.android.core.application.app.settings.DiscussionListSort
import discussion.DiscussionReply
import com.ixnolor.android.core.application.ui.discussions.discussion_single.DiscussionPostsSort
import discussion.post.PostEntry
import discussion.reply.DiscussionReplyViewModel
import discussion.reply.ReplySendHandler
import io.reactivex.rxjava3.core.Observable
import app.sync.SignedIn.first
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer

/** Jobs 2 to 4: a topic's posts with votes and deletes, a new topic and its edit, a reply. */
@RunWith(RobolectricTestRunner::class)
class DiscussionTopicTest {
    /**
     * Started once before the class and stopped once after it, rather than per test.
     */
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun start() { server.start(0); server.route() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @After
    fun stopKoin() {
        // The session outlives this app in the JVM's next one: sign it out as the app clears it.
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        // Stopped only after the clear, because the clear reads the summary from this container.
        app.sync.SignedIn.stopKoin()
    }

    /**
     * Takes only the first emission of the domain connection and blocks until the learner's
     * session arrives.
     */
    private fun signIn() {
        val sessions = KoinLazy(19).koinLazy.value as UserSessionManager
        first(sessions.connectDomain("demo", null, SessionTaskFunction(sessions, "learner", "learner123", 0)).take(1))
    }

    /**
     * Points the view model at the given topic id and blocks on one load sorted by Recent. Row 0
     * is the topic itself and the rows after it are replies.
     */
    private fun topic(id: Int): List<PostEntry> {
        val viewModel = GlobalContext.get().get<DiscussionViewModel>()
        viewModel.state.discussion = TopicItem().also { it.id = id }
        return first(viewModel.load(PostsQuery(true, false, DiscussionPostsSort.Recent)))
    }

    @Test
    fun topicShowsPostsInOrderTakesVotesAndDeletesOwnReply() {
        signIn()
        val viewModel = GlobalContext.get().get<DiscussionViewModel>()
        viewModel.state.discussion = TopicItem().also { it.id = 1 }
        val rows = first(viewModel.load(PostsQuery(true, false, DiscussionPostsSort.Recent)))
        // Replies carry no title, so the body stands in: the topic reads "Welcome!", and the
        // replies read their text.
        assertEquals(listOf("Welcome!", "Hi, I am Lena.", "Welcome, Lena!"), rows.map { (it.post.title ?: "").ifEmpty { it.post.bodyHtml } })
        val own = rows[1].post
        // The learner may delete their own reply but not the admin's, which carries one like.
        assertTrue(own.canDelete && !rows[2].post.canDelete && rows[2].post.likeCount == 1)
        // Voting false withdraws the like, so the reload shows a count of zero.
        first(viewModel.useCase.discussionsRepository.voteReply(rows[2].post.id, false))
        assertEquals(0, topic(1)[2].post.likeCount)
        // Deleting the learner's reply also removes the reply under it, leaving only the topic
        // row.
        first(viewModel.delete(own))
        assertEquals(listOf("Welcome!"), topic(1).map { it.post.title })
    }

    @Test
    fun newTopicIsListedThenEdited() {
        signIn()
        val editor = GlobalContext.get().get<NavigationViewModel>()
        val draft = TopicDraft("Lunch club", "Who joins?", emptyList(), VisibilityUpdate(null, null))
        @Suppress("UNCHECKED_CAST")
        val result = first(DiscussionEditCallback(editor, 6).invoke(draft) as Observable<Pair<Boolean, Int?>>)
        val (saved, id) = result
        assertTrue(saved)
        val list = GlobalContext.get().get<DiscussionListViewModel>()
        val params = RefreshParams(false, false).also { it.sort = DiscussionListSort.Recent }
        // With the Recent sort, the topic just created comes first in the list.
        assertEquals(id, first(list.loadTopics(params)).map { (it as TopicItem).id }.first())
        val edit = GlobalContext.get().get<NavigationViewModel>()
        // With state.post set to the topic's own post, the same callback saves onto that post, as
        // the reload below shows with the new title.
        edit.state.post = topic(id!!)[0].post
        @Suppress("UNCHECKED_CAST")
        first(DiscussionEditCallback(edit, 6).invoke(draft.copy(title = "Lunch club (Fridays)")) as Observable<Pair<Boolean, Int?>>)
        assertEquals("Lunch club (Fridays)", topic(id)[0].post.title)
    }

    @Test
    fun replyIsPostedAndShownInTheTopic() {
        signIn()
        val viewModel = GlobalContext.get().get<DiscussionReplyViewModel>()
        @Suppress("UNCHECKED_CAST")
        val sent = first(ReplySendHandler(viewModel, 3).invoke(DiscussionReply(2, 0, null, "Ask questions.")) as Observable<Pair<Boolean, Int>>)
        // The second value matches the topic id given as the reply's first argument.
        assertEquals(Pair(true, 2), sent)
        // The new reply is the row right after the topic.
        assertEquals("Ask questions.", topic(2)[1].post.bodyHtml)
    }
}
