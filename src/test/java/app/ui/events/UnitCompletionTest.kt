package app.ui.events

import app.login.SignInTestSupport
import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import common.SearchState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import server.SchoolServer
import testunit.SignedIn

/** The unit player from the start: a time-based unit completes on its timer and the school has it; next pages on; leaving reports the unit viewed. */
@RunWith(RobolectricTestRunner::class)
class UnitCompletionTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        SignedIn.stopKoin()
        server.stop()
    }

    private fun serverStatus(unitId: Int): UnitCompletionStatus? {
        val repository = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2
        return ((SignedIn.await(repository.fetchUnit(3, unitId, true, false)) as SearchState).value as UnitEntity).completionStatus
    }

    @Test
    fun timeBasedUnitCompletesThenNextThenLeavingReportsTheView() {
        val activity = SignInTestSupport.signedIn()
        UnitScreens.open(3, 35)
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.screen(activity) as? UnitFragment)?.viewModel?.state?.unitCache?.isNotEmpty() == true })
        val unitScreen = SignInTestSupport.screen(activity) as UnitFragment
        // The unit asks for 5 s on screen; its timer (ticks on the main looper's clock) then completes it, and the completion goes to the school.
        assertTrue(SignInTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); serverStatus(35) == UnitCompletionStatus.completed })
        SignInTestSupport.tap(SignInTestSupport.view(activity, "buttonNext"))
        assertTrue(SignInTestSupport.waitUntil { unitScreen.viewModel.state.unitId == 36 })
        activity.onBackPressed()
        SignInTestSupport.waitUntil { serverStatus(36) == UnitCompletionStatus.incomplete }
        assertTrue(serverStatus(36) == UnitCompletionStatus.incomplete)
    }

    @Test
    fun questionUnitCompletesOnItsAnswer() {
        val activity = SignInTestSupport.signedIn()
        UnitScreens.open(3, 36)
        // Its action opens the sheet with the unit's question; the right choice, submitted, completes it at the school.
        assertTrue(SignInTestSupport.waitUntil { (SignInTestSupport.view(activity, "buttonUnitAction") as android.widget.TextView).text == "Answer the question to continue" })
        SignInTestSupport.tap(SignInTestSupport.view(activity, "buttonUnitAction"))
        SignInTestSupport.tap(UnitScreens.byText(activity, "The leader, with the team"))
        SignInTestSupport.tap(UnitScreens.byText(activity, "Submit answer"))
        SignInTestSupport.waitUntil { serverStatus(36) == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, serverStatus(36))
    }
}
