package helpers

import android.os.Handler
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixnolor.android.core.application.util.view.RecorderController

/**
 * Joins the player/recorder view's player to its controller: the controller's track is loaded
 * into the player, and the track's length, then the position while it plays, go to the timer text.
 */
class PlayerEventListener(private val player: ExoPlayer, private val controller: RecorderController) : Player.Listener {

    private val handler = Handler(player.applicationLooper)

    private val positionTicker = object : Runnable {
        override fun run() {
            controller.recordingTime.onNext(player.currentPosition)
            handler.postDelayed(this, controller.state.playerUpdatePeriod)
        }
    }

    init {
        // The view stores the player in the controller only after this listener is built, so the
        // player is stored here first: setTrack then loads the controller's track into it.
        controller.state.player = player
        controller.state.track?.let(controller::setTrack)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) controller.recordingTime.onNext(player.duration.coerceAtLeast(0L))
        if (playbackState == Player.STATE_ENDED) player.seekTo(0L)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controller.recordingTime.onNext(if (isPlaying) player.currentPosition else player.duration.coerceAtLeast(0L))
        handler.removeCallbacks(positionTicker)
        if (isPlaying) handler.postDelayed(positionTicker, controller.state.playerUpdatePeriod)
    }
}
