/*
 * Robolectric tests of the administrator's screens at a fixed screen size, signed in against a
 * server through the class rule. The first test walks the whole flow in order: menu tab, own
 * profile, header to the domain statistics, users button to the user list, search, then a tap that
 * opens another user's profile. Every step waits with waitUntil on a visible result before acting
 * on it, and during searches each poll idles the main looper for 300 ms so delayed work gets to
 * run. The last two tests build an InfiniteAdapter directly, with null collaborators and no
 * server.
 */
package app.admin

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alvonix.AlvoNixFragment
import app.login.SignInTestSupport.signedIn
import app.login.SignInTestSupport.waitUntil
import app.main.MainTabsFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.administrator.domain_user_profile.DomainUserProfileFragment
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter
import com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapterItem
import com.ixnolor.android.core.application.util.view.infinite_list.`InfiniteAdapterItem$Type`
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.ProfileFragment
import userlist.DomainUserSectionViewHolder
import java.time.Duration

/**
 * The qualifiers fix a 411×731 dp xhdpi screen; the hit test below compares the rows' on-screen
 * rectangles laid out at this size.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xhdpi")
class AdminViewFragmentTest {
    @get:Rule val school = app.sync.SignedIn.WithServer()

    /** The users' names the list shows (its letter headers aside). */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }

    @Test
    fun theAdministratorSeesTheStatisticsTheUsersAndAUsersProgress() {
        val activity = signedIn("admin", "admin123")
        // The main tabs are found by the tag "MAIN_TABS"; a click on the menu tab has to show a
        // visible ProfileFragment among its child fragments.
        val tabs = activity.supportFragmentManager.findFragmentByTag("MAIN_TABS") as MainTabsFragment
        tabs.binding.tabBar.menuTab.performClick()
        assertTrue(waitUntil { tabs.childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } })
        val profile = tabs.childFragmentManager.fragments.first { it is ProfileFragment } as ProfileFragment
        // A non-empty name shows that the profile has been bound, which is waited for before the
        // header is clicked.
        assertTrue(waitUntil { profile.binding.nameText.text.isNotEmpty() })

        // The administrator's header opens the domain's statistics, counted by the server.
        profile.binding.headerView.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is AdminViewFragment && it.isResumed } })
        val admin = activity.supportFragmentManager.fragments.first { it is AdminViewFragment } as AdminViewFragment
        val users = admin.binding.learnerStatsRow1
        // The server's user count is 3, which matches the three users the list shows further down.
        assertTrue(waitUntil { users.findViewById<TextView>(R.id.mainFirst)!!.text.toString() == "3" })
        assertEquals("Total users", users.findViewById<TextView>(R.id.titleFirst)!!.text.toString())

        // Its users button lists the users under letter headers.
        assertTrue(waitUntil { admin.binding.refreshView.isShown })
        admin.binding.refreshView.performClick()
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is AlvoNixFragment && it.isResumed } })
        val screen = activity.supportFragmentManager.fragments.first { it is AlvoNixFragment }.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerUsers)!!
        assertTrue(waitUntil { "Lena Learner" in names(list) })
        // Each user once, while the rest of the start's loads come (a page asked before any users came listed them again).
        val settled = System.currentTimeMillis() + 1500
        // The block returns true only once settled, which is now plus 1500 ms, has passed, and it
        // asserts the exact list, in order, each time it runs during that time.
        assertTrue(waitUntil { assertEquals(listOf("Adam Admin", "Lena Learner", "Maria North"), names(list)); System.currentTimeMillis() > settled })
        // One header a letter of the users' sort names, in order.
        val items = (list.adapter as com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter).items
            .map { it as com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapterItem }
        // Each SECTION item's payload is a DomainUserJson, and its header letter is the first
        // character of sortName. take(3) keeps only the first three headers.
        assertEquals(listOf("A", "L", "M"), items.filter { it.type.name == "SECTION" }
            .map { (it.payload as com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUserJson).sortName!!.take(1) }.take(3))
        // At least one header row on screen must show the letter "A" in its valueText.
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.valueText)?.text?.toString() == "A" })

        // A search (the search button, then the query) lists the users it finds.
        screen.findViewById<android.view.View>(R.id.imageViewSearch)!!.performClick()
        screen.findViewById<EditText>(R.id.editSearch)!!.setText("maria")
        // The query must narrow the list to exactly one row.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); names(list) == listOf("Maria North") })

        // A user's row, tapped with a finger, opens their profile with their name, points and course progress, and
        // none of the administrator's own rows: here the row that lies where the list's hidden error view has its
        // Retry button (the hidden view takes no touch).
        screen.findViewById<EditText>(R.id.editSearch)!!.setText("a")
        // The search's answers all come before the finger goes down (a row bound again under it takes no tap).
        val answered = System.currentTimeMillis() + 1500
        // The query "a" must match all three users, and the wait also runs 1500 ms past answered
        // so no row is rebound under the tap.
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); names(list).size == 3 && System.currentTimeMillis() > answered })
        // Collects the whole view tree depth first, with each view listed before its children.
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // single fails unless exactly one EmptyOrErrorView has a visible button.
        val retry = all(screen).filterIsInstance<app.ui.helpers.EmptyOrErrorView>().map { it.findViewById<android.view.View>(R.id.button) }.single { it.visibility == android.view.View.VISIBLE }
        val at = android.graphics.Rect().also { retry.getGlobalVisibleRect(it) }
        // single requires exactly one row to contain the centre of the Retry button; that row's
        // name is what the opened profile must show.
        val name = (0 until list.childCount).map { list.getChildAt(it) }.single { row -> android.graphics.Rect().also { row.getGlobalVisibleRect(it) }.contains(at.centerX(), at.centerY()) }
            .findViewById<TextView>(R.id.name)!!.text.toString()
        app.login.SignInTestSupport.tap(retry)
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.any { it is DomainUserProfileFragment && it.isResumed } })
        val user = activity.supportFragmentManager.fragments.first { it is DomainUserProfileFragment }.requireView()
        // The opened profile must show the recorded name in actionB and in nameText, and the
        // not-started count must end with "%".
        assertTrue(waitUntil { user.findViewById<TextView>(R.id.actionB)!!.text.toString() == name })
        assertTrue(waitUntil { user.findViewById<TextView>(R.id.notStartedCountText)!!.text.toString().endsWith("%") })
        assertTrue(waitUntil { user.findViewById<TextView>(R.id.nameText)!!.text.toString() == name })
        assertEquals("0", user.findViewById<TextView>(R.id.profilePointsNumber)!!.text.toString())
        // Both the accounts button and the sign-out button must be hidden, since the profile shown
        // is another user's.
        assertTrue(!user.findViewById<android.view.View>(R.id.accountsButton)!!.isShown && !user.findViewById<android.view.View>(R.id.signOutButton)!!.isShown)
    }

    @Test
    fun anIdleUsersListAsksForMoreRowsAtItsEnd() {
        // The adapter gets a fresh CompositeDisposable and null for every other argument, so this
        // test needs no list view or server.
        val adapter = com.ixnolor.android.core.application.util.view.infinite_list.InfiniteAdapter(null, io.reactivex.rxjava3.disposables.CompositeDisposable(), null, null)
        val requests = adapter.getIsLoadingMore().test()
        adapter.loadMore(false)
        // assertValue requires exactly one emitted value, so the flag must emit no initial value
        // before loadMore(false) emits true.
        requests.assertValue(true)
    }

    @Test
    fun aLetterHeaderWhoseUserHasAnEmptySortNameShowsNoLetter() {
        val adapter = InfiniteAdapter(null, CompositeDisposable(), null, null)
        val user = DomainUserJson().apply { sortName = "" }
        adapter.items.add(InfiniteAdapterItem(user, `InfiniteAdapterItem$Type`.SECTION))
        // The holder is created from the view type of item 0, the SECTION item, which is why the
        // cast to DomainUserSectionViewHolder below holds.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Taking the first character of an empty sortName gives "", so the header's title stays
        // empty rather than failing.
        assertEquals("", (holder as DomainUserSectionViewHolder).binding.title.text.toString())
    }
}
