package app.discussion

import app.content.SessionTaskFunction
import app.content.UserSessionManager
import app.discussion.items.TopicItem
import app.sync.KoinLazy
import com.ixnolor.android.core.application.app.settings.DiscussionListSort
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** Job 1: the topic list from the server, in the order each sort asks. */
@RunWith(RobolectricTestRunner::class)
class DiscussionListViewModelTest {
    companion object {
        private val server = SchoolServer()
        @BeforeClass @JvmStatic fun start() { server.start(0); server.route() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @After
    fun stopKoin() {
        // The session outlives this app in the JVM's next one: sign it out as the app clears it.
        app.di4.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        GlobalContext.stopKoin()
    }

    @Test
    fun listsTopicsInEachSort() {
        val sessions = KoinLazy(19).koinLazy.value as UserSessionManager
        sessions.connectDomain("demo", null, SessionTaskFunction(sessions, "learner", "learner123", 0)).take(1).blockingFirst()
        val viewModel = GlobalContext.get().get<DiscussionListViewModel>()
        fun ids(sort: DiscussionListSort) = (viewModel.loadTopics(RefreshParams(false, false).also { it.sort = sort })
            .blockingFirst() as List<TopicItem>).map { it.id }
        assertEquals(listOf(2, 1), ids(DiscussionListSort.Recent))
        assertEquals(listOf(1, 2), ids(DiscussionListSort.MostActiveEver))
    }
}
