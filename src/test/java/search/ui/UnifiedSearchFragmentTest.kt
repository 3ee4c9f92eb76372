/*
 * Drives the discover tab's unified search for a signed-in user: typing a term, reading the All,
 * Units and Files pages, using and clearing the recent searches, and opening a course from a
 * result. A second test checks the course results page's retry and row binding directly. Rows are
 * read as TextViews through texts. settleUntil advances the main clock by 250 ms on each poll,
 * more than the search bar waits after typing.
 */
package search.ui

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coursedetails.CourseDetailsFragment
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.ixnolor.android.core.application.ui.unified_search.UnifiedSearchViewModel.ServerRefresh
import io.reactivex.rxjava3.core.Observable

@RunWith(RobolectricTestRunner::class)
class UnifiedSearchFragmentTest {
    @get:Rule val school = app.sync.SignedIn.WithServer()

    /**
     * Each laid-out row must itself be a TextView, and only attached children are read.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /** Runs the main looper with its clock (the search bar waits 200 ms after typing) until [condition] holds. */
    private fun settleUntil(condition: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); condition() }

    @Test
    fun aSearchFindsCoursesUnitsAndFilesKeepsTheTermAndOpensACourse() {
        val activity = signedIn()
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.discoverTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is UnifiedSearchFragment && it.isVisible } })
        val search = tabs.childFragmentManager.fragments.first { it is UnifiedSearchFragment }
        val root = search.requireView()
        val query = root.findViewById<EditText>(R.id.editSearch)!!

        // The search icon is tapped before any text is set.
        root.findViewById<android.view.View>(R.id.imageViewSearch)!!.performClick()
        query.setText("safety")
        assertTrue(settleUntil { search.childFragmentManager.fragments.any { it is AllSearchFragment && it.view != null } })
        // The All page's root view is itself the RecyclerView.
        val all = search.childFragmentManager.fragments.first { it is AllSearchFragment }.requireView() as RecyclerView
        // The course, its unit and its file that the term names.
        assertTrue(settleUntil { texts(all).size == 3 && "Workplace Safety" in texts(all) })

        // The Units and Files tabs show the results already loaded.
        fun page(type: Class<*>) = search.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.view as RecyclerView?
        val tabLayout = root.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!
        // Tabs are selected by index. The waits show 2 is Units and 3 is Files, and 0 returns to
        // All.
        tabLayout.getTabAt(2)!!.select()
        assertTrue(settleUntil { page(UnitsSearchFragment::class.java)?.let { texts(it) } == listOf("Safety handbook") })
        tabLayout.getTabAt(3)!!.select()
        assertTrue(settleUntil { page(FilesSearchFragment::class.java)?.let { texts(it) } == listOf("safety-checklist.pdf") })
        tabLayout.getTabAt(0)!!.select()

        // The term is kept among the recent searches, shown once the query is cleared; a tap searches it again.
        query.setText("")
        val recent = root.findViewById<RecyclerView>(R.id.recentSearchesList)!!
        // Clearing the query shows the recent list, which holds the term exactly once.
        assertTrue(settleUntil { recent.isShown && texts(recent) == listOf("safety") })
        // Tapping a recent entry must fill the query and run the search again on the All page.
        app.login.SignInTestSupport.tap(recent.getChildAt(0))
        fun allPage() = page(AllSearchFragment::class.java)
        assertTrue(settleUntil { query.text.toString() == "safety" && allPage()?.isShown == true && "Workplace Safety" in texts(allPage()!!) })
        query.setText("")
        assertTrue(settleUntil { recent.isShown })
        // Until they are cleared.
        root.findViewById<android.view.View>(R.id.clearRecentSearchesButton)!!.performClick()
        // After clearing, the recent list has no rows left.
        assertTrue(settleUntil { recent.childCount == 0 })

        // A course result opens the course.
        query.setText("safety")
        assertTrue(settleUntil { allPage()?.let { "Workplace Safety" in texts(it) } == true })
        // Clicks the row at the index of the course title among the laid-out rows.
        allPage()!!.getChildAt(texts(allPage()!!).indexOf("Workplace Safety")).performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is CourseDetailsFragment && it.isResumed } })
    }

    @Test
    fun theCourseResultsPageShowsTheFoundCoursesAndAsksTheServerOnARetry() {
        val tabs = signedIn().supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.discoverTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is UnifiedSearchFragment && it.isVisible } })
        val search = tabs.childFragmentManager.fragments.first { it is UnifiedSearchFragment } as UnifiedSearchFragment
        val page = app.search.SearchResultsFragment()
        // Adds the results page to the search fragment's child manager with commitNow, so it is
        // attached before its subjects are used.
        search.childFragmentManager.beginTransaction().add(page, "results").commitNow()
        // The test observer subscribes before the retry is signalled, so the emission is captured.
        val asked = search.refreshRelay.test()
        page.viewsHandler.subject.onNext(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // A value on the page's retry subject, once the main looper has run, must reach the relay
        // as an empty-term request for courses and units.
        asked.assertValue(RefreshParams("", ServerRefresh.COURSES_AND_UNITS))

        // A search's course fills a row, its description under its name.
        page.viewModel.coursesAndUnitsSearch.bindTrigger(results.ErrorResult(Observable.just("safety"))).subscribe()
        assertTrue(settleUntil { page.adapter.itemCount == 1 })
        // A row is created and bound through the adapter with view type 0, so its texts can be
        // read without waiting for layout.
        val row = page.adapter.onCreateViewHolder(page.getRecyclerView(), 0) as app.search.ItemViewHolder
        page.adapter.onBindViewHolder(row, 0)
        assertEquals("Workplace Safety" to "Stay safe at work.", row.itemBinding.title.text.toString() to row.itemBinding.subtitle.text.toString())
    }
}
