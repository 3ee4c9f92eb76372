package app.discussion

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discussion.edit.DiscussionEditFragment
import app.discussion.items.TopicItem
import app.login.SignInTestSupport
import app.login.SignInTestSupport.waitUntil
import discussion.post.PostEntry
import discussion.post.PostViewHolder
import discussion.reply.DiscussionCommentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolRequest
import server.SchoolServer

/** Jobs 2 and 4 from the start: a topic opened from the discussions tab, its posts, a vote, a reply written and shown, one's own reply edited and another deleted. */
@RunWith(RobolectricTestRunner::class)
class DiscussionSingleFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        app.di.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        app.sync.SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun topicShowsPostsTakesAVoteAndAReply() {
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.view(activity, "browseCatalogTab").performClick()
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        fun topics() = ((list()?.adapter?.value as TopicAdapter?)?.items.orEmpty()).map { it as TopicItem }
        assertTrue(waitUntil { topics().size == 2 })
        val welcome = topics().indexOfFirst { it.id == 1 }
        list()!!.binding.list.findViewHolderForAdapterPosition(welcome)!!.itemView.performClick()

        // The topic, then its replies in order.
        fun topic() = SignInTestSupport.screen(activity) as? DiscussionSingleFragment
        fun posts() = topic()?.adapter?.items.orEmpty().map { it as PostEntry }
        fun texts() = posts().map { (it.post.title ?: "").ifEmpty { it.post.bodyHtml } }
        assertTrue(waitUntil { posts().size == 3 })
        assertEquals(listOf("Welcome!", "Hi, I am Lena.", "Welcome, Lena!"), texts())
        fun row(index: Int, name: String): View {
            val recycler = topic()!!.binding.postsList as RecyclerView
            recycler.scrollToPosition(index)
            assertTrue(waitUntil { recycler.findViewHolderForAdapterPosition(index) != null })
            val holder = recycler.findViewHolderForAdapterPosition(index) as PostViewHolder
            return holder.binding.javaClass.getField(name).get(holder.binding) as View
        }

        // The learner's like on the admin's reply is taken back, then given again.
        assertTrue(posts()[2].post.liked && (row(2, "likeSwitch") as android.widget.Checkable).isChecked)
        row(2, "likeSwitch").performClick()
        assertTrue(waitUntil { posts().getOrNull(2)?.post?.likeCount == 0 })
        row(2, "likeSwitch").performClick()
        assertTrue(waitUntil { posts().getOrNull(2)?.post?.likeCount == 1 })

        // Reply to the topic: the comment screen posts it, and the topic shows it.
        topic()!!.binding.headerButton.performClick()
        assertTrue(waitUntil { SignInTestSupport.screen(activity) is DiscussionCommentFragment })
        val comment = SignInTestSupport.screen(activity) as DiscussionCommentFragment
        comment.binding.commentText.setText("See you all on Monday.")
        comment.binding.commentInput.buttonSend.performClick()
        assertTrue(waitUntil { topic() != null && "See you all on Monday." in texts() })
        assertEquals(1, posts().first { it.post.bodyHtml == "Welcome, Lena!" }.post.likeCount) // the vote isn't sent again

        fun menu(text: String, button: Int) {
            row(texts().indexOf(text), "menuButton").performClick()
            assertTrue(waitUntil { activity.window.decorView.findViewById<View>(button)?.isShown == true })
            activity.window.decorView.findViewById<View>(button)!!.performClick()
        }

        // The reply edited through its menu: the topic shows the saved text, and the editor stays closed.
        menu("See you all on Monday.", 2131361989)
        assertTrue(waitUntil { SignInTestSupport.screen(activity) is DiscussionEditFragment })
        val editor = SignInTestSupport.screen(activity) as DiscussionEditFragment
        editor.binding.bodyInput.setText("See you all on Tuesday.")
        editor.binding.toolbarAttachment.buttonSend.performClick()
        assertTrue(waitUntil { topic() != null && "See you all on Tuesday." in texts() })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SignInTestSupport.screen(activity) is DiscussionSingleFragment)
        assertTrue(topic()!!.bottomSheet?.isShowing != true) // the post's sheet closed with the edit

        // The learner's own reply, deleted through its menu with the comment under it.
        menu("Hi, I am Lena.", 2131361983)
        assertTrue(waitUntil { texts() == listOf("Welcome!", "See you all on Tuesday.") })
    }

    @Test
    fun ownTopicShowsMoreRepliesOnItsCountAndLeavesOnDelete() {
        // Maria's topic with a page of replies and one more.
        val basic = "Basic " + java.util.Base64.getEncoder().encodeToString("maria:maria123".toByteArray())
        repeat(DiscussionViewModel.PAGE + 1) { i ->
            val body = """{"discussionId":2,"content":"Tip $i"}""".toByteArray()
            server.data.answer(SchoolRequest("POST", "demo.portal.example", "/api/v1/replies", emptyMap(), basic, null, "application/json", body))
        }
        val activity = SignInTestSupport.signedIn("maria", "maria123")
        SignInTestSupport.view(activity, "browseCatalogTab").performClick()
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        fun topics() = ((list()?.adapter?.value as TopicAdapter?)?.items.orEmpty()).map { it as TopicItem }
        assertTrue(waitUntil { topics().size == 2 })
        list()!!.binding.list.findViewHolderForAdapterPosition(topics().indexOfFirst { it.id == 2 })!!.itemView.performClick()
        fun topic() = SignInTestSupport.screen(activity) as? DiscussionSingleFragment
        fun posts() = topic()?.adapter?.items.orEmpty()
        assertTrue(waitUntil { posts().size == 1 + DiscussionViewModel.PAGE })

        // The topic's reply count shows the next replies.
        fun topicRow() = (topic()!!.binding.postsList as RecyclerView).findViewHolderForAdapterPosition(0) as PostViewHolder
        (topicRow().binding as app.databinding.PostRowBinding).replyCount.performClick()
        assertTrue(waitUntil { posts().size == 2 + DiscussionViewModel.PAGE })

        // Deleted through its menu, the topic's screen closes on the list without it.
        (topicRow().binding as app.databinding.PostRowBinding).menuButton.performClick()
        assertTrue(waitUntil { activity.window.decorView.findViewById<View>(2131361983)?.isShown == true })
        activity.window.decorView.findViewById<View>(2131361983)!!.performClick()
        assertTrue(waitUntil { SignInTestSupport.screen(activity) !is DiscussionSingleFragment && topics().map { it.id } == listOf(1) })
    }
}

