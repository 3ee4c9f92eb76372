package player

/** A unit page that plays a video: the screen (and sheets over it) pause and resume it through this. */
interface VideoPlayerController {

    enum class VideoType { Video, Audio, YouTube, Vimeo }

    fun getVideoType(): VideoType

    fun getVideoUrl(): String?

    fun setVideoUrl(videoUrl: String)

    /** A sheet over the player was closed; the player goes on where it was. */
    fun onSheetDismissed(resume: Boolean) {}

    companion object {
        /** The player on screen, if any. */
        @JvmStatic
        var current: VideoPlayerController? = null
    }
}
