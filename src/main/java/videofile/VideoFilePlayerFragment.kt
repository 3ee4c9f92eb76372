package videofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import java.io.Serializable

/**
 * What the file player plays and how: the video, its subtitles (a WebVTT file) if any, whether it
 * starts at once and where (ms), its MIME type when the address does not tell it, whether it
 * loops, starts muted or fills the screen, its title, and its poster image.
 */
class VideoFileArguments(
    uri: Uri,
    subtitlesUri: Uri?,
    val autoPlay: Boolean,
    val startPositionMs: Long?,
    val mimeType: String?,
    val loop: Boolean,
    val muted: Boolean,
    val fullScreen: Boolean,
    val title: String,
    val posterUrl: String?,
) : Serializable {
    // Kept as text, since a Uri does not serialize.
    private val uriText = uri.toString()
    private val subtitlesText = subtitlesUri?.toString()

    val uri: Uri get() = Uri.parse(uriText)
    val subtitlesUri: Uri? get() = subtitlesText?.let(Uri::parse)
}

/** Plays a video file or stream with Media3's ExoPlayer in a player view with its controls. */
class VideoFilePlayerFragment : Fragment(), UniversalVideoPlayerView.PlayerControls {

    private var player: ExoPlayer? = null

    override var sourceUrl: String? = null
        private set

    override val isPlaying: Boolean
        get() = player?.isPlaying == true

    override val videoType: UniversalVideoPlayerView.VideoType
        get() = UniversalVideoPlayerView.VideoType.VideoFile

    private val playerArguments: VideoFileArguments?
        get() = requireArguments().getSerializable(ARGUMENTS) as? VideoFileArguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val exoPlayer = player ?: ExoPlayer.Builder(inflater.context).build().also { player = it }
        val arguments = playerArguments
        if (arguments != null) {
            exoPlayer.repeatMode = if (arguments.loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            exoPlayer.volume = if (arguments.muted) 0f else 1f
        }
        (sourceUrl ?: arguments?.uri?.toString())?.let { setSource(it) }
        return PlayerView(inflater.context).apply {
            this.player = exoPlayer
            contentDescription = arguments?.title
        }
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /** Loads the video at [url] (with the arguments' subtitles, type and start), playing it when they ask for that. */
    override fun setSource(url: String) {
        val exoPlayer = player ?: return run { sourceUrl = url }
        sourceUrl = url
        val arguments = playerArguments
        val item = MediaItem.Builder().setUri(url)
        arguments?.mimeType?.let(item::setMimeType)
        arguments?.subtitlesUri?.let {
            item.setSubtitleConfigurations(
                listOf(MediaItem.SubtitleConfiguration.Builder(it).setMimeType(MimeTypes.TEXT_VTT).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build())
            )
        }
        exoPlayer.setMediaItem(item.build(), arguments?.startPositionMs ?: 0L)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = arguments?.autoPlay == true
    }

    override fun play() = setPlaying(true)

    override fun setPlaying(playing: Boolean) {
        player?.playWhenReady = playing
    }

    override fun release() {
        player?.release()
        player = null
    }

    override fun getPlaybackState(): Int = player?.playbackState ?: Player.STATE_IDLE

    companion object {
        private const val ARGUMENTS = "video_file_arguments"

        fun newInstance(arguments: VideoFileArguments): VideoFilePlayerFragment =
            VideoFilePlayerFragment().apply { setArguments(Bundle().apply { putSerializable(ARGUMENTS, arguments) }) }
    }
}
