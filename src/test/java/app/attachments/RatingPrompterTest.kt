/*
 * Drives the rating prompter with course completion events after signing in against a local
 * SchoolServer, and checks when the rating dialog appears. The prompter is the MoodManager that
 * Koin provides. Each event goes through applyScoreDelta, and the main looper is then drained
 * before the dialog is looked up by tag. The score, the session start time and the appearance
 * counter in the key-value store carry over from step to step, so the steps only hold in this
 * order.
 */
package app.attachments

import android.os.Looper
import app.dialog.AlertDialogFragment
import app.login.SignInTestSupport
import app.sync.SignedIn
import com.ixnolor.android.core.domain.entities.course.CourseCompletionStatus
import mood.MoodManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presentation.UnitStatusEvent
import scoring.ScoreEvent
import server.SchoolServer

@RunWith(RobolectricTestRunner::class)
class RatingPrompterTest {
    private val server = SchoolServer()

    /**
     * Port 0 lets the server pick a free port. Its routes are set before any sign-in.
     */
    @Before fun up() { server.start(0); server.route() }

    /**
     * Stopping Koin lets the next test build a fresh graph.
     */
    @After fun down() { SignedIn.stopKoin(); server.stop() }

    @Test
    fun thePromptNeedsFifteenPointsInASessionOfOverFourMinutesAndThenWaitsThirtyDays() {
        val activity = SignInTestSupport.start()
        val prompter = GlobalContext.get().get<MoodManager>() as RatingPrompter
        fun prompt() = activity.supportFragmentManager.findFragmentByTag("DefaultAlertDialog-DialogAppRating")
        fun course(status: CourseCompletionStatus, enabled: Boolean = true) {
            prompter.applyScoreDelta(UnitStatusEvent(status, ScoreEvent.Flags(enabled)))
            // Idling runs the posted dialog transaction, so prompt() can see the fragment right
            // after an event.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The session MainActivity started is too short, however high the score.
        repeat(3) { course(CourseCompletionStatus.completed) }
        // Three completions at five points each give 15.
        assertEquals(15f, prompter.score)
        assertNull(prompt())
        // A failed course takes five points back; a disabled event counts nothing.
        course(CourseCompletionStatus.failed)
        course(CourseCompletionStatus.completed, enabled = false)
        // 15 minus 5 for the failure, plus 0 for the disabled event, gives 10.
        assertEquals(10f, prompter.score)

        // Backdating the session start by five minutes puts it over four minutes.
        prompter.lastSessionTime = System.currentTimeMillis() - 5 * 60_000
        course(CourseCompletionStatus.completed)
        assertNotNull(prompt())
        assertEquals("1", prompter.keyValueStore.getOrDefault("", "pref.app_rating_dialog_appearances"))

        (prompt() as AlertDialogFragment).dismissSafely(); shadowOf(Looper.getMainLooper()).idle()
        course(CourseCompletionStatus.completed)
        // The dismissed dialog is not shown again on the next completion.
        assertNull(prompt())
    }
}
