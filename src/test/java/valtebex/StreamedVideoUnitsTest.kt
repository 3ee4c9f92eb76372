/*
 * Signs in, waits for the courses to be stored, then opens two units through the Router. The
 * YouTube unit is checked through the HTML its WebView last loaded, and the Vimeo unit through the
 * URL the app's player page plays. For each one the unit bar's action button is tapped and the
 * school is polled until the unit reads completed; between the two, the header leaves the unit
 * screen.
 */
package valtebex

import app.callback.Router
import app.login.SignInTestSupport
import app.ui.events.UnitScreens
import app.model.UnitEntity
import app.providers.ActionProvider
import app.ui.events.UnitFragment
import com.ixnolor.android.core.application.ui.NavigationScreens
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import courses.CourseDb
import common.SearchState
import io.realm.Realm
import navigation.NavigationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import testunit.SignedIn
import ui.units.video.UnitVideoAndAudioFragment

/** The YouTube and Vimeo units from the start: each opens its player (YouTube's on the video it names, Vimeo's in the app's player, on the video file its embed resolves to), and its checkbox completes it at the school. */
@RunWith(RobolectricTestRunner::class)
class StreamedVideoUnitsTest {
    /**
     * A new server for each test instance, started and routed before the test body runs.
     */
    private val server = SchoolServer().also { it.start(0); it.route() }

    /**
     * Closes the unit screens before Koin and the server stop.
     */
    @After
    fun tearDown() {
        UnitScreens.close()
        SignedIn.stopKoin()
        server.stop()
    }

    @Test
    fun youtubeAndVimeoUnitsPlayAndComplete() {
        val activity = UnitScreens.signedIn()
        // Navigation waits until Realm holds the courses, so the units it asks for are stored.
        assertTrue(SignInTestSupport.waitUntil { Realm.getDefaultInstance().where(CourseDb::class.java).findAll().isNotEmpty() })
        val router = GlobalContext.get().get<Router>()
        val repository = app.di.Dependencies.holder.testScoringUseCase().coursesRepository2
        // The unit pages are two fragment levels below UnitFragment; the list is empty while
        // another screen shows.
        val pages = { (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments } }
        // Each call fetches the unit from the repository again, so polling it sees the school's
        // later status.
        val status = { course: Int, unit: Int -> ((SignedIn.await(repository.fetchUnit(course, unit, true, false)) as SearchState).value as UnitEntity).completionStatus }

        // Course 1, unit 14 is the YouTube unit.
        router.navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(1, 14)))
        assertTrue(SignInTestSupport.waitUntil {
            // The page counts as open once the HTML its WebView last loaded names the expected
            // video id.
            pages().filterIsInstance<YoutubeUnitFragment>().any { page ->
                page.viewModel.videoState.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("\"videoId\" : \"dQw4w9WgXcQ\"") } == true
            }
        })
        SignInTestSupport.tap((SignInTestSupport.screen(activity) as UnitFragment).unitActionBar!!.getActionButton())
        // The wait ends quietly on timeout; the assertion after it decides.
        SignInTestSupport.waitUntil { status(1, 14) == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status(1, 14))

        // The toolbar's back leaves the unit screen.
        SignInTestSupport.tap(SignInTestSupport.view(activity, "header"))
        // The next navigation starts only after the unit screen is gone.
        assertTrue(SignInTestSupport.waitUntil { SignInTestSupport.screen(activity) !is UnitFragment })
        // Course 3, unit 34 is the Vimeo unit.
        router.navigate(NavigationRequest(NavigationScreens.Ids.COURSE_UNIT, ActionProvider(3, 34)))
        // The Vimeo page plays the file its embedded player names, not the unit's link.
        assertTrue(SignInTestSupport.waitUntil { pages().filterIsInstance<UnitVideoAndAudioFragment>().any { it.view != null && it.player != null } })
        // single fails unless exactly one player page shows; the URL is the file the embed
        // resolved to, not the unit's own link.
        assertEquals("http://player.vimeo.com/video/76979871/720.mp4", pages().filterIsInstance<UnitVideoAndAudioFragment>().single().getVideoUrl())
        SignInTestSupport.tap((SignInTestSupport.screen(activity) as UnitFragment).unitActionBar!!.getActionButton())
        // Polled like the first unit, then asserted.
        SignInTestSupport.waitUntil { status(3, 34) == UnitCompletionStatus.completed }
        assertEquals(UnitCompletionStatus.completed, status(3, 34))
    }
}
