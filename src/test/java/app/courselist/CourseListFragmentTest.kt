package app.courselist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coursedetails.CourseDetailsFragment
import app.login.SignInTestSupport
import app.units.UnitsFragment
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.SchoolServer

/**
 * My courses, a course's details with its units, from the start: signed in
 * through the login screen against the school server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class CourseListFragmentTest {
    private val server = SchoolServer()

    @Before fun setUp() {
        // Picasso keeps its one instance in a static field, which outlives each test's Application here
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        server.start(0); server.route()
    }

    @After fun tearDown() { GlobalContext.stopKoin(); server.stop() }

    private fun views(v: View): Sequence<View> = sequence { yield(v); if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i))) }

    private fun shown(activity: MainActivity, text: String): View? =
        views(activity.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    private fun itemCount(page: androidx.fragment.app.Fragment?): Int =
        page?.view?.let { views(it).filterIsInstance<RecyclerView>().first().adapter?.itemCount } ?: -1

    @Test
    fun myCoursesListsTheServersCoursesAndOpensACoursesDetailsWithItsUnits() {
        val activity = SignInTestSupport.signedIn()
        assertTrue(SignInTestSupport.waitUntil { shown(activity, "Leadership Workshop") != null })
        assertEquals(4, (SignInTestSupport.screen(activity)!!.childFragmentManager.fragments.first { it is CourseListFragment } as CourseListFragment).viewModel.courses.size)

        var card = shown(activity, "Leadership Workshop")!!
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) is CourseDetailsFragment })
        val details = SignInTestSupport.screen(activity) as CourseDetailsFragment
        assertTrue(listOf("About", "Units", "Stream").all { shown(activity, it) != null })
        details.binding.viewPager.currentItem = 1
        assertTrue(SignInTestSupport.waitUntil { itemCount(details.childFragmentManager.fragments.firstOrNull { it is UnitsFragment }) == 6 })

    }
}
