/*
 * Exercises the course list and course details screens end to end. Each test seeds a SchoolServer,
 * often by editing the default JSON seed with string or regex replacements, and signs in through
 * the UI. It then finds views by walking the window's view tree for shown text. Loading runs
 * asynchronously, so nearly every check polls with waitUntil instead of asserting at once. start
 * must run before signing in because it replaces the server. tearDown restores any connectivity
 * status a test changed, then stops Koin and the server.
 */
package app.courselist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.CourseDetailsFragment
import app.coursedetails.CourseStreamFragment
import app.login.SignInTestSupport
import app.messages.NetworkMonitor
import app.navigation.SettingsStore
import app.units.UnitsFragment
import com.ixnolor.android.core.application.app.settings.CourseListSort
import com.ixnolor.android.core.application.app.settings.LayoutType
import com.ixnolor.android.core.application.ui.MainActivity
import course.CategoryItem
import com.ixnolor.android.core.domain.entities.app.DownloadProgress.Phase
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload
import app.download.DownloadStatus
import course.CourseListItem
import org.junit.After
import reachability.NetworkReachabilityStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.SchoolServer

/**
 * My courses and a course's details from the start: signed in through the login screen against
 * the school server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class CourseListFragmentTest {
    /**
     * start replaces this with a started, seeded server. tearDown stops whichever one it holds.
     */
    private var server = SchoolServer()

    private fun start(seed: String = SchoolServer.defaultSeed()) {
        // Picasso keeps its one instance in a static field, which outlives each test's Application here
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        server = SchoolServer(seed).also { it.start(0); it.route() }
    }

    /** The connectivity before a test went offline; the monitor's status outlives the test's app. */
    private var online: NetworkReachabilityStatus? = null

    @After fun tearDown() {
        // Restoring the status keeps later tests from starting unreachable.
        online?.let { NetworkMonitor.statusSubject.onNext(it) }
        app.sync.SignedIn.stopKoin(); server.stop()
    }

    /**
     * Depth-first and parent before children, covering v and every descendant.
     */
    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    /**
     * Matches only views currently shown whose text equals the given text exactly. The first in
     * tree order wins.
     */
    private fun shown(activity: MainActivity, text: String): View? =
        views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /**
     * Returns -1 when the page, its view or the adapter is missing, so a wait on a count keeps
     * polling instead of throwing.
     */
    private fun itemCount(page: androidx.fragment.app.Fragment?): Int =
        page?.view?.let { views(it).filterIsInstance<RecyclerView>().first().adapter?.itemCount } ?: -1

    private fun courseList(activity: MainActivity): CourseListFragment =
        SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first { it is CourseListFragment } as CourseListFragment

    /** The card of [course], scrolled into view. */
    private fun card(activity: MainActivity, name: String): View {
        // The adapter must hold the course before its position can be looked up.
        assertTrue(SignInTestSupport.waitUntil { courseList(activity).adapter.items.any { (it as? CourseListItem)?.course?.name == name } })
        val list = courseList(activity)
        // Rows off screen are not laid out, so shown could not find the name without this scroll.
        list.binding.coursesList.scrollToPosition(list.adapter.items.indexOfFirst { (it as? CourseListItem)?.course?.name == name })
        assertTrue(SignInTestSupport.waitUntil { shown(activity, name) != null })
        var card = shown(activity, name)!!
        // The text view itself is not clickable. Climbing up the parents reaches the card that
        // handles the click.
        while (!card.isClickable) card = card.parent as View
        return card
    }

    private fun details(activity: MainActivity, course: String): CourseDetailsFragment {
        val card = card(activity, course)
        card.performClick()
        // Navigation is asynchronous, so the details screen is awaited before it is cast.
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is CourseDetailsFragment })
        return SignInTestSupport.screen(activity) as CourseDetailsFragment
    }

    /** Pulls [refresh] down, as a user does to reload. */
    private fun pull(refresh: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Lets the sheets' animations run to their end. */
    private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))


    @Test
    fun myCoursesListsTheServersCoursesAndOpensACoursesDetailsWithItsUnits() {
        start()
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Leadership Workshop") != null })
        // The default seed enrolls this learner in four courses.
        assertEquals(4, courseList(activity).viewModel.courses.size)
        assertTrue(shown(activity, "My courses") != null)

        val details = details(activity, "Leadership Workshop")
        assertEquals("Leadership Workshop", details.binding.toolbar.title)
        assertTrue(listOf("About", "Units", "Stream").all { shown(activity, it) != null })
        // About lists the course's completion rules
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Complete the course by completing 80% of its units") != null })
        // Page 1 is the Units tab. Selecting it creates the UnitsFragment whose list is counted
        // next.
        details.binding.viewPager.currentItem = 1
        assertTrue(SignInTestSupport.waitUntil { itemCount(details.childFragmentManager.fragments.firstOrNull { it is UnitsFragment }) == 6 })

        // Offline, the course's info and intro show in a sheet
        online = NetworkMonitor.statusSubject.value
        // Going unreachable makes the details screen show its info sheet.
        NetworkMonitor.statusSubject.onNext(reachability.NotReachable)
        assertTrue(SignInTestSupport.waitUntil { details.infoSheet?.isShowing == true && details.infoSheet!!.isShown })
        // Back closes the open sheet first rather than leaving the screen.
        activity.onBackPressed()
        idle()
        assertTrue(details.infoSheet?.isShowing == false)

        details.binding.toolbar.rightButton.performClick()
        assertTrue(SignInTestSupport.waitUntil { details.menuSheet?.isShowing == true && shown(activity, "Share") != null })
        activity.onBackPressed()
        idle()
        assertTrue(details.menuSheet?.isShowing == false)
        // With no sheet open, back leaves the details for the course list.
        activity.onBackPressed()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is CourseDetailsFragment && shown(activity, "Leadership Workshop") != null })
    }

    @Test
    fun aCourseWithoutADescriptionIsListedAndOpens() {
        // The replaced text must match the seed exactly. Otherwise the course keeps its
        // description and the test checks nothing new.
        start(SchoolServer.defaultSeed().replace("\"description\": \"Lead a team in person.\", ", ""))
        val activity = SignInTestSupport.signedIn()
        assertEquals("Leadership Workshop", details(activity, "Leadership Workshop").binding.toolbar.title)
    }

    @Test
    fun aCourseNotYetOpenShowsOnlyItsAboutTabWithItsRules() {
        start()
        val activity = SignInTestSupport.signedIn()
        SignInTestSupport.tap(card(activity, "Advanced Negotiation"))
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? CourseDetailsFragment)?.binding?.toolbar?.title == "Advanced Negotiation" })
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Complete the course by completing the selected units") != null && shown(activity, "Introduction") != null })
        val details = SignInTestSupport.screen(activity) as CourseDetailsFragment
        // For this course both the tabs and the menu button are hidden.
        assertTrue(details.binding.tabLayout.visibility == View.GONE && !details.binding.toolbar.rightButton.isShown)
    }

    @Test
    fun aCourseOpenedByALinkShowsItsNameHeaderAndMenuAsATappedOneDoes() {
        start()
        // Building the activity directly, instead of through signedIn, keeps its controller so an
        // intent can be delivered later.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(SignInTestSupport.enterDomain(app.get(), "demo") && SignInTestSupport.signIn(app.get(), "learner", "learner123"))
        assertTrue(SignInTestSupport.waitUntil { app.get().supportFragmentManager.findFragmentByTag("MAIN_TABS")?.isResumed == true })
        // Pausing, delivering a VIEW intent for course 2 and resuming opens the link while the app
        // is already running.
        app.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.portal.example/course/2"))).resume()
        // The menu button is enabled only once the course has loaded, so the wait covers it along
        // with the title.
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(app.get()) as? CourseDetailsFragment)?.binding?.toolbar?.let { it.title == "Sales Fundamentals" && it.rightButton.isEnabled } == true })
        val details = SignInTestSupport.screen(app.get()) as CourseDetailsFragment
        assertTrue(shown(app.get(), "Sell with confidence.") != null)
        SignInTestSupport.tap(details.binding.toolbar.rightButton)
        assertTrue(SignInTestSupport.waitUntil { details.menuSheet?.isShowing == true && shown(app.get(), "Share") != null })
    }

    @Test
    fun anUpdateOverlappingTheOneBeforeLeavesTheRowsShowingItsCourses() {
        start()
        val activity = SignInTestSupport.signedIn()
        val list = courseList(activity)
        // The two updates below start from four settled rows.
        assertTrue(SignInTestSupport.waitUntil { list.adapter.items.size == 4 && !list.binding.refresh.isRefreshing })
        val courses = list.adapter.items.map { (it as CourseListItem).course }
        // Two updates in a row: the second works out its changes before the first's have reached the rows.
        for (update in listOf(courses.reversed(), courses)) {
            // The reversed order is applied first and the original order second. Each call starts
            // a new adapter load job.
            CourseListFunction(list, 3).invoke(update)
            val job = list.adapter.loadJob!!
            // Waits until the job has finished or started child work. The second update can then
            // begin while the first is still reaching the rows.
            while (!job.isCompleted && job.children.none()) Thread.sleep(10)
        }
        idle()
        val rows = list.binding.coursesList
        // The final order must be the second update's, which is the original order.
        assertEquals(courses, list.adapter.items.map { (it as CourseListItem).course })
        assertTrue(rows.childCount > 0)
        for (i in 0 until rows.childCount) {
            // Each laid-out row's adapter position must map to the course whose name that row
            // shows. A row still bound to stale data fails here.
            val course = courses[rows.getChildAdapterPosition(rows.getChildAt(i))]
            assertTrue(views(rows.getChildAt(i)).any { (it as? TextView)?.text?.toString() == course.name })
        }
    }

    @Test
    fun aCardsButtonContinuesTheCourseWhereTheLearnerLeftIt() {
        // Adds lastUnit3 with the value 35 to the learner's seed record. That is the unit the
        // card's button should resume.
        start(SchoolServer.defaultSeed().replace("\"login\": \"learner\",", "\"login\": \"learner\", \"lastUnit3\": 35,"))
        val activity = SignInTestSupport.signedIn()
        // The card's first Button is the one that continues the course.
        views(card(activity, "Leadership Workshop")).filterIsInstance<android.widget.Button>().first().performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is app.ui.events.UnitFragment })
        assertEquals(35, (SignInTestSupport.screen(activity) as app.ui.events.UnitFragment).viewModel.state.unitId)
    }

    /** The shown dialog's button that holds [text]. */
    private fun dialogButton(activity: MainActivity, text: String): View? =
        activity.supportFragmentManager.fragments.filterIsInstance<app.dialog.MessageDialog>().firstOrNull { it.isVisible }?.view
            ?.let { v -> views(v).firstOrNull { (it as? TextView)?.text?.toString() == text } }?.let { var b: View = it; while (!b.isClickable) b = b.parent as View; b }

    @Test
    fun aCoursesUnitsAreDownloadedAfterTheMobileDataWarningAndOnesContentIsRemovedOnALongPress() {
        start()
        val activity = SignInTestSupport.signedIn()
        val details = details(activity, "Workplace Safety")
        details.binding.viewPager.currentItem = 1
        val units = { details.childFragmentManager.fragments.first { it is UnitsFragment }.requireView() }
        assertTrue(SignInTestSupport.waitUntil { itemCount(details.childFragmentManager.fragments.firstOrNull { it is UnitsFragment }) == 6 })
        // A unit row's shown actions view starts the download and brings up the dialog with the
        // Download button.
        views(units()).first { it.id == com.ixnolor.android.application.R.id.actions && it.isShown }.performClick()
        assertTrue(SignInTestSupport.waitUntil { dialogButton(activity, "Download") != null })
        // The percents that the fire drill video's downloads (a stopped one is queued again as a new one) tell its row
        val percent = java.util.concurrent.atomic.AtomicInteger()
        // Compares by identity, so each ActiveDownload object is subscribed once even when the
        // list emits it again. A requeued download is a new object and gets its own subscription.
        val watched = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.IdentityHashMap<ActiveDownload, Boolean>()))
        details.courseViewModel.useCase.unitContentDownloader.downloads.subscribe { downloads ->
            java.util.ArrayList(downloads as List<*>).map { it as ActiveDownload }.filter { it.unitId == 12 && watched.add(it) }
                .forEach { it.pipeline.subscribe({ status -> (status as DownloadStatus).takeIf { it.phase == Phase.DOWNLOADING }?.let { percent.accumulateAndGet(it.progress, ::maxOf) } }, {}) }
        }
        dialogButton(activity, "Download")!!.performClick()
        val list = { views(units()).filterIsInstance<RecyclerView>().first().adapter as app.units.UnitsAdapter }
        assertTrue(SignInTestSupport.waitUntil {
            // Units 12, 13, 15 and 16 must each reach COMPLETED.
            list().items.filter { it.id in listOf(12, 13, 15, 16) }.all { it.downloader?.downloadStatus?.phase == Phase.COMPLETED }
        })
        // Each row follows its unit's download: its file's percent, then, with no reload, its downloaded mark
        assertTrue(percent.get() > 0)
        // Climbs from the unit's name to the row view that is a direct child of the RecyclerView.
        val unitRow = { name: String -> var r = views(units()).first { (it as? TextView)?.text?.toString() == name }; while (r.parent !is RecyclerView) r = r.parent as View; r }
        assertTrue(SignInTestSupport.waitUntil { unitRow("Fire drill video").findViewById<View>(com.ixnolor.android.application.R.id.lockIcon).visibility == View.VISIBLE })
        // which takes the place of its Download action
        assertTrue(SignInTestSupport.waitUntil { !unitRow("Fire drill video").findViewById<View>(com.ixnolor.android.application.R.id.actions).isShown })

        // Once reloaded, a downloaded unit's long press offers removing its content
        pull(views(units()).filterIsInstance<SwipeRefreshLayout>().first())
        assertTrue(SignInTestSupport.waitUntil { list().items.first { it.id == 15 }.cachedFlagB == true && shown(activity, "Safety handbook") != null })
        var row = shown(activity, "Safety handbook")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        assertTrue(SignInTestSupport.waitUntil { dialogButton(activity, "Remove") != null })
        dialogButton(activity, "Remove")!!.performClick()
        assertTrue(SignInTestSupport.waitUntil { list().items.first { it.id == 15 }.cachedFlagB == false })
    }

    @Test
    fun myCoursesSwitchesToAGridAndRemembersTheSort() {
        start()
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Leadership Workshop") != null })
        val list = courseList(activity)
        // The left toolbar button toggles between list and grid, and the choice is stored in
        // SettingsStore.
        list.binding.toolbar.leftButton.performClick()
        assertTrue(list.binding.coursesList.layoutManager is GridLayoutManager)
        assertEquals(LayoutType.GRID, (list.settings as SettingsStore).layoutType)
        // Back to rows before the grid is laid out (Robolectric's legacy Path can't draw the cards' shape)
        list.binding.toolbar.leftButton.performClick()
        assertEquals(LayoutType.LIST, (list.settings as SettingsStore).layoutType)
        // The right button opens the sort options.
        list.binding.toolbar.rightButton.performClick()
        list.binding.sortButtons.sortByCategory.performClick()
        // Sorting by category inserts three category header items.
        assertTrue(SignInTestSupport.waitUntil { list.adapter.items.count { it is CategoryItem } == 3 && shown(activity, "Compliance") != null })
        assertEquals(CourseListSort.CATEGORY, (list.settings as SettingsStore).courseSortType)
    }

    @Test
    fun myCoursesTellsWhenThereAreNoCoursesAndWhenTheyCannotBeLoaded() {
        // The regex empties the enrolled array, so the learner has no courses.
        start(SchoolServer.defaultSeed().replace(Regex("\"enrolled\": \\[[0-9, ]*]"), "\"enrolled\": []"))
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "You have no courses yet.") != null })
        // With the server stopped, the next refresh fails and the load error is shown.
        server.stop()
        pull(courseList(activity).binding.refresh)
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Your courses could not be loaded.") != null })
    }

    @Test
    fun theStreamTabListsTheCoursesSharedFiles() {
        start()
        val activity = SignInTestSupport.signedIn()
        val details = details(activity, "Workplace Safety")
        assertTrue(SignInTestSupport.waitUntil { details.binding.toolbar.rightButton.isEnabled })
        SignInTestSupport.tap((details.binding.tabLayout.getTabAt(2) ?: error("no Stream tab")).view)
        // If the file never appears, the message reports the pager, fragments, lists and dialogs.
        assertTrue("tab ${details.binding.viewPager.currentItem}, pages ${details.childFragmentManager.fragments}, " +
            details.childFragmentManager.fragments.filterIsInstance<CourseStreamFragment>().joinToString { f -> views(f.requireView()).filterIsInstance<RecyclerView>().joinToString { "list ${it.adapter?.itemCount} rows ${it.childCount} shown ${it.isShown} ${it.width}x${it.height} attached ${it.isAttachedToWindow}" } } +
            " dialogs ${activity.supportFragmentManager.fragments}",
            SignInTestSupport.waitUntil { shown(activity, "safety-checklist.pdf") != null })
        SignInTestSupport.tap(shown(activity, "safety-checklist.pdf")!!)
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is app.ui.fileviewer.UnifiedFileViewerFragment })

        // Files that can't be loaded are told, not left as an empty list
        activity.onBackPressed()
        // Back returns to the same details instance.
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) == details })
        server.stop()
        // With the server stopped, refreshing the stream fails, and a MessageDialog reports the
        // failure.
        pull(views(details.childFragmentManager.fragments.first { it is CourseStreamFragment }.requireView()).filterIsInstance<SwipeRefreshLayout>().first())
        assertTrue(SignInTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.any { it is app.dialog.MessageDialog && it.isVisible && it.view?.let { v -> views(v).any { t -> (t as? TextView)?.text?.toString() == "The course's shared files could not be loaded." } } == true }
        })
    }
}
