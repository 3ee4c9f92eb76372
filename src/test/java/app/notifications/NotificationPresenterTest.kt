/*
 * Checks in Robolectric that the notification presenter attaches its view to the activity's
 * content layout and removes it when its dismiss button is tapped or when its time runs out. The
 * main looper's clock is moved on by hand, so the slides and the timed removal run in virtual time
 * without real waiting.
 */
package app.notifications

import android.os.Looper
import android.view.View
import app.login.SignInTestSupport
import app.sync.SignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationPresenterTest {
    private val server = SchoolServer()

    @Before fun up() { server.start(0); server.route() }

    @After fun down() { SignedIn.stopKoin(); server.stop() }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theNotificationSlidesInOverTheScreenAndGoesOnItsDismissButtonOrAfterItsTime() {
        val activity = SignInTestSupport.start()
        val presenter = GlobalContext.get().get<NotificationPresenter>()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)

        val dismissable = presenter.show("File saved", null, true, null, "saved", null, true)!!
        // Each check waits 400 ms of virtual time first, which this test takes as enough for a
        // slide to finish.
        pass(400)
        assertSame(content, dismissable.parent)
        assertEquals(View.VISIBLE, dismissable.binding.root.visibility)
        assertEquals("File saved", dismissable.message.toString())
        dismissable.binding.dismissButton.performClick()
        pass(400)
        assertNull(dismissable.parent)

        // With a time of 1000 ms the dismiss button is GONE; the view is attached after 400 ms and
        // removed after another 1000, 1400 ms in all.
        val timed = presenter.show("Download failed", null, false, 1000L, "failed", null, true)!!
        assertEquals(View.GONE, timed.binding.dismissButton.visibility)
        pass(400)
        assertSame(content, timed.parent)
        pass(1000)
        assertNull(timed.parent)
    }
}
