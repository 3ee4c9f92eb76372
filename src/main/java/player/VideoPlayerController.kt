package player

import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView

/** A unit page that plays a video: the screen (and sheets over it) pause and resume it through this. */
interface VideoPlayerController {

    fun getVideoType(): UniversalVideoPlayerView.VideoType

    fun getVideoUrl(): String?

    fun setVideoUrl(videoUrl: String)

    fun isPlaying(): Boolean = false

    /** Stops the player and lets it go. */
    fun pause() {}

    /** Plays on if the player played when a sheet came over it. */
    fun restorePlayback() {}

    /** Pauses the player; it plays on at [restorePlayback] only if it played and [keepPaused] is false. */
    fun setPlayerPlaying(keepPaused: Boolean) {}

    /** A sheet over the player was closed; the player goes on where it was. */
    fun onSheetDismissed(resume: Boolean) {
        if (resume) restorePlayback()
    }

    companion object {
        /** The player on screen, if any. */
        @JvmStatic
        var current: VideoPlayerController? = null
    }
}
