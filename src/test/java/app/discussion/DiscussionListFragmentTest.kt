package app.discussion

import app.discussion.items.TopicItem
import app.discussion2.TopicAdapter
import app.login.SignInTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import server.SchoolServer

/** Job 1 from the start: signed in, the discussions tab lists the topics; the sort menu reorders them. */
@RunWith(RobolectricTestRunner::class)
class DiscussionListFragmentTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun stop() {
        // The session outlives this app in the JVM's next one: sign it out as the app clears it.
        app.di4.AppDependencies.koinInstance?.koin?.getOrNull<credentials.ScoreSummary>()?.clear()
        GlobalContext.get().getOrNull<credentials.ScoreSummary>()?.clear()
        GlobalContext.stopKoin()
        server.stop()
    }

    @Test
    fun discussionsTabListsTopicsInTheSortPicked() {
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.view(activity, "browseCatalogTab").performClick()
        fun list() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DiscussionListFragment>().firstOrNull()
        fun ids() = ((list()?.adapter?.value as TopicAdapter?)?.items.orEmpty()).map { (it as TopicItem).id }
        assertTrue(SignInTestSupport.waitUntil { ids().size == 2 })
        assertEquals(listOf(2, 1), ids())
        list()!!.binding.sort.buttonSortMostActive.performClick()
        assertTrue(SignInTestSupport.waitUntil { ids() == listOf(1, 2) })
    }
}
