package youtube

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import java.io.Serializable

/** What the YouTube player plays: the video's id, and whether it starts at once. */
class YouTubePlayerArguments(val videoId: String, val autoPlay: Boolean) : Serializable

/**
 * Plays a YouTube video in a web view through YouTube's embedded (IFrame) player, driven by the
 * player's JavaScript API; the screen's video container hosts it.
 */
class YouTubePlayerFragment : Fragment(), UniversalVideoPlayerView.PlayerControls {

    private var webView: WebView? = null

    override var sourceUrl: String? = null
        private set

    override var isPlaying: Boolean = false
        private set

    override val videoType: UniversalVideoPlayerView.VideoType
        get() = UniversalVideoPlayerView.VideoType.YouTube

    private val playerArguments: YouTubePlayerArguments?
        get() = requireArguments().getSerializable(ARGUMENTS) as? YouTubePlayerArguments

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).also { view ->
            view.settings.javaScriptEnabled = true
            view.settings.mediaPlaybackRequiresUserGesture = false
            webView = view
            (sourceUrl ?: playerArguments?.videoId)?.let { setSource(it) }
        }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** Loads the video [url] names (its id), playing it at once when the arguments ask for that. */
    override fun setSource(url: String) {
        sourceUrl = url
        isPlaying = playerArguments?.autoPlay == true
        val autoPlay = if (isPlaying) 1 else 0
        webView?.loadDataWithBaseURL(
            "https://www.youtube.com",
            """<!DOCTYPE html><html><body style="margin:0;background:#000">
<div id="player"></div>
<script src="https://www.youtube.com/iframe_api"></script>
<script>var player;function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',videoId:'$url',playerVars:{autoplay:$autoPlay,playsinline:1}});}</script>
</body></html>""",
            "text/html", "utf-8", null
        )
    }

    override fun play() = setPlaying(true)

    override fun setPlaying(playing: Boolean) {
        isPlaying = playing
        webView?.evaluateJavascript(if (playing) "player&&player.playVideo()" else "player&&player.pauseVideo()", null)
    }

    override fun release() {
        setPlaying(false)
        webView?.loadUrl("about:blank")
    }

    /** Media3's player states: idle before a video is loaded, ready after. */
    override fun getPlaybackState(): Int = if (sourceUrl == null) Player.STATE_IDLE else Player.STATE_READY

    companion object {
        private const val ARGUMENTS = "youtube_player_arguments"

        fun newInstance(arguments: YouTubePlayerArguments): YouTubePlayerFragment =
            YouTubePlayerFragment().apply { setArguments(Bundle().apply { putSerializable(ARGUMENTS, arguments) }) }
    }
}
