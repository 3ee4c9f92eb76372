/*
 * Tests Router against a real Navigator attached to a FragmentActivity whose only content is a
 * frame with containerId. Requests carry factories that build named Screen fragments, and top
 * reads the name of the fragment in that frame. Transactions commit only after idle runs the main
 * looper, so each navigation is followed by an idle before checking.
 */
package navigation

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callback.Router
import com.ixnolor.android.core.application.ui.NavigationScreens.Ids
import commands.CommandDispatcher
import executor.CommandExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterTest {

    class Screen(val name: String) : Fragment()

    private val router = Router()
    private lateinit var activity: FragmentActivity
    private val containerId = 0x7f0a7777

    private fun request(id: Ids, name: String) = NavigationRequest(id) { Screen(name) }

    private fun top() = activity.supportFragmentManager.findFragmentById(containerId) as Screen

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        tearDown() // the app's tests before this one leave their navigators behind
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
        Navigator.currentActivity = WeakReference(activity)
    }

    @After
    fun tearDown() {
        // Both collections are static and shared across tests.
        Navigator.navigatorRefs.clear()
        Navigator.navigatorsByName.clear()
    }

    /**
     * The navigator is registered in navigatorRefs before it attaches to the container.
     */
    private fun attach() {
        val navigator = Navigator(NavigatorTag("test"), null, CommandExecutor(CommandDispatcher()))
        Navigator.navigatorRefs.add(WeakReference(navigator))
        navigator.attach(activity.supportFragmentManager, containerId)
        idle()
    }

    @Test
    fun screensGoOnTopAndBackReturnsToThePreviousOne() {
        // This runs before any navigator is attached: the request is held and runs once attach is
        // called, as the login check after attach shows.
        router.navigate(request(Ids.LOGIN, "login"))
        attach()
        assertEquals("login", top().name)

        router.navigate(request(Ids.FORGOT_PASSWORD, "forgot"))
        idle()
        assertEquals("forgot", top().name)

        router.navigateBack()
        idle()
        assertEquals("login", top().name)
    }

    @Test
    fun mainTabsStartANewStackAndBackFromItClosesTheActivity() {
        attach()
        router.navigate(request(Ids.LOGIN, "login"))
        router.navigate(request(Ids.FORGOT_DOMAIN, "domain"))
        router.navigate(request(Ids.MAIN_TABS, "tabs"))
        idle()
        assertEquals("tabs", top().name)
        // Main tabs clear the back stack, leaving no entries.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        router.navigateBack()
        idle()
        // With no entries left, back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aResultWaitsForTheScreenThatSubscribes() {
        router.setResult(42, "reply")
        var received: Any? = null
        router.subscribe("reply") { received = it }
        // No idle is needed, because the stored result reaches the subscriber synchronously during
        // subscribe.
        assertEquals(42, received)
    }
}
