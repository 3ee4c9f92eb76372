package ui.units.video

import android.os.Looper
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import app.login.SignInTestSupport
import app.ui.events.UnitScreens
import app.ui.events.UnitFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.SchoolServer
import testunit.SignedIn
import java.time.Duration

/** The video unit from the start: the downloaded file (its page shown once) plays from the player's controls, seeks, the speed buttons set the speed, and its captions are offered and shown as it plays. */
@RunWith(RobolectricTestRunner::class)
class VideoUnitTest {
    private val server = SchoolServer().also { it.start(0); it.route() }

    @After
    fun tearDown() {
        UnitScreens.close()
        SignedIn.stopKoin()
        server.stop()
    }

    private fun UnitVideoAndAudioFragment.view(name: String): View =
        requireView().findViewById(resources.getIdentifier(name, "id", requireContext().packageName)) ?: error("No view $name")

    @Test
    fun playsWithItsCaptionsSeeksAndSetsTheSpeed() {
        val activity = UnitScreens.signedIn()
        UnitScreens.open(1, 12)
        val pages = { (SignInTestSupport.screen(activity) as? UnitFragment)?.childFragmentManager?.fragments.orEmpty().flatMap { it.childFragmentManager.fragments } }
        // Once the download finishes the page is shown anew on the file, in place of the first one.
        assertTrue(SignInTestSupport.waitUntil {
            pages().filterIsInstance<UnitVideoAndAudioFragment>().any { it.view != null && it.player != null && it.getVideoUrl()!!.startsWith("file:") }
        })
        assertEquals(1, pages().size)
        val video = pages().single() as UnitVideoAndAudioFragment
        val player = video.player!!
        // The unit's captions are offered: the subtitles switch shows, the list holds the English file after "none", and the player has its track.
        assertTrue(video.view("subtitlesSwitch").isShown)
        assertEquals(listOf("en"), video.subtitleList.drop(1).map { it.note })
        assertTrue(SignInTestSupport.waitUntil { player.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.getTrackFormat(0).language == "en" } })
        // The player fills the page above its speed and subtitles controls, each touched with a finger.
        assertTrue(video.view("playerView").height > video.requireView().height / 2)
        SignInTestSupport.tap(video.view("speed_button"))
        SignInTestSupport.tap(video.view("speed_15_tb"))
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals(1.5f, video.viewModel.playerState.playbackSpeed)
        player.seekTo(500)
        assertEquals(500L, player.currentPosition)
        // Subtitles on, then play: the player decodes the captions file's cues as it plays it to its end.
        SignInTestSupport.tap(video.view("subtitlesSwitch"))
        SignInTestSupport.tap(video.view("exo_play_pause"))
        assertTrue(player.playWhenReady)
        // Time passes as it plays.
        val end = System.currentTimeMillis() + 20_000
        while (player.playerError == null && player.playbackState != Player.STATE_ENDED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(null, player.playerError)
        assertEquals(Player.STATE_ENDED, player.playbackState)
    }

    @Test
    fun keepsItsPageAfterARotationAndTheCourseListItsCards() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        check(SignInTestSupport.enterDomain(controller.get(), "demo") && SignInTestSupport.signIn(controller.get(), "learner", "learner123"))
        UnitScreens.open(1, 12)
        assertTrue(SignInTestSupport.waitUntil { UnitScreens.pages(controller.get()).any { it is UnitVideoAndAudioFragment && it.player != null } })
        // The rotation recreates the activity (Robolectric's configurationChange adds the new window only with visible()).
        RuntimeEnvironment.setQualifiers("+land")
        val activity = controller.configurationChange().visible().get()
        assertTrue(SignInTestSupport.waitUntil {
            UnitScreens.pages(activity).any { it is UnitVideoAndAudioFragment && it.player != null && it.view("playerView").let { v -> v.isShown && v.height > 0 } }
        })
        SignInTestSupport.tap(SignInTestSupport.view(activity, "header"))
        // Back on My courses, the list shows its course cards.
        assertTrue(SignInTestSupport.waitUntil { runCatching { (SignInTestSupport.view(activity, "coursesList") as RecyclerView).let { it.isShown && it.childCount > 0 } }.getOrDefault(false) })
        controller.pause().stop().destroy()
    }
}
