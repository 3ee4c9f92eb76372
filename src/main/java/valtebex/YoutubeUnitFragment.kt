/*
 * Plays a YouTube video in a WebView held in the view model's videoState, which also holds the
 * video info and a loaded flag. onActivityCreated attaches the WebView to the layout root at 16:9
 * and, only the first time per state, sets it up and loads a page built around the YouTube IFrame
 * API; onDestroyView and release detach it. Lifecycle and unit events reach the page through the
 * WebView's pause and resume and through the JavaScript functions unitIsDisplayed and
 * unitIsSuspended. Setting a new URL reloads the page at once.
 */
package valtebex

import by.kirich1409.viewbindingdelegate.viewBinding
import webview.WebViewUtil
import webview.WebViewConfig
import player.VideoPlayerController
import app.helpers.AppHelpers
import app.core.CoreUtils
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentValteBexBinding
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView.VideoType
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

/** The video unit fragment. */
class YoutubeUnitFragment : AbstractUnitFragment(R.layout.fragment_unit_youtube), VideoPlayerController {
    val binding by viewBinding(FragmentValteBexBinding::bind)
    @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
    private val viewModel: SessionViewModel by inject()
    private val webViewHelper: WebViewUtil by inject()
    /**
     * Set from outside the class; it gates the unitIsDisplayed call in handleDisplay, while the
     * page's own autoplay comes from videoInfo.
     */
    @JvmField
    var autoPlay: Boolean = false
    override fun getViewModel(): SessionViewModel = viewModel

    override fun getVideoType(): VideoType = VideoType.YouTube

    override fun setVideoUrl(videoUrl: String) {
        // With no videoInfo the new URL is not stored, and loadVideo then finds no ID and returns.
        viewModel.videoState.videoInfo?.videoUrl = videoUrl
        loadVideo()
    }

    override fun getVideoUrl(): String? = viewModel.videoState.videoInfo?.videoUrl

    fun setPlaybackPaused(isPaused: Boolean) {
        if (isPaused) viewModel.videoState.webView?.onPause() else viewModel.videoState.webView?.onResume()
    }



    override fun onResume() {
        super.onResume()
        viewModel.videoState.webView?.onResume()

    }

    fun resume() {
        viewModel.videoState.webView?.onResume()
    }

    fun isFullScreen(): Boolean = false

    fun release() {

        viewModel.videoState.webView?.let(webViewHelper::detach)
    }

    override fun onPause() {
        // The WebView is paused before super.onPause runs.
        viewModel.videoState.webView?.onPause()
        super.onPause()
    }

    override fun refresh() {
        // do nothing
    }

    override fun handleSuspend() {
        super.handleSuspend()

        // The page's unitIsSuspended clears its displayed flag and stops the player.
        viewModel.videoState.webView?.evaluateJavascript("unitIsSuspended()", null)
    }

    override fun handleDisplay() {
        super.handleDisplay()

        // Runs only when autoPlay was set and the view model reports DISPLAYED; it is posted on
        // the view so it runs after pending layout, and it is skipped when there is no view.
        if (autoPlay && viewModel.lifeCycleEvent == BaseUnitViewModel.LifeCycleEvent.DISPLAYED) {
            view?.post { viewModel.videoState.webView?.evaluateJavascript("unitIsDisplayed()", null) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.videoState.webView?.let(webViewHelper::detach)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.videoState.webView?.let {
            // Zero sizes with all four edges tied to the root let the width fill the root and the
            // height follow the 16:9 ratio; a vertical bias of 0 keeps the player at the top.
            val constraintParams = ConstraintLayout.LayoutParams(0, 0)
            constraintParams.topToTop = binding.root.id
            constraintParams.bottomToBottom = binding.root.id
            constraintParams.startToStart = binding.root.id
            constraintParams.endToEnd = binding.root.id
            constraintParams.verticalBias = 0f
            constraintParams.dimensionRatio = "16:9"

            webViewHelper.attach(it, binding.root, constraintParams)

            // Setup and loading run once per videoState; a later attach shows the page the WebView
            // already holds.
            if (!viewModel.videoState.loaded) {
                val unitFragmentWeakReference = WeakReference(this)

                val webViewConfig = WebViewConfig(
                    isMultiWindow = false,
                    isDesktopMode = false,
                    useChromeClientForHttps = true,
                    useNestedScroll = false,
                    isOpenUrl = false,
                    isMobileWebsiteName = false,
                    webViewCallback = null,
                    overrideForMobileLabels = false,
                    usePortraitOrientationVideo = null,
                    enableSwipeRefresh = false,
                    enableFullScreenPlayback = false
                )

                // The callback passed here resumes the WebView through a weak reference, so the
                // kept WebView does not hold this fragment.
                CoreUtils.setupWebView(
                    webViewHelper, it, webViewConfig, { unitFragmentWeakReference.get()?.resume() },
                    null, { _: Any? -> }
                )

                loadVideo()

                viewModel.videoState.loaded = true
            }
            // The player is on screen: the unit's view begins (its completion by its method).
            beginUnitView()
        }
    }


    private fun loadVideo() {
        // The stored URL goes into the page as the player's videoId, so an empty value loads
        // nothing.
        val videoId = viewModel.videoState.videoInfo?.videoUrl ?: ""

        if (videoId.isEmpty()) {
            return
        }

        val autoPlay = viewModel.videoState.videoInfo?.autoPlay ?: false

        viewModel.videoState.webView?.apply {
            // In the page, playback starts only once both onReady and unitIsDisplayed have run
            // with autoPlay "1", whichever comes second: if onReady fires first it only reveals
            // the player, and the later unitIsDisplayed plays it. onStateChange restarts a video
            // that has just paused while the screen angle changed, for example when turning the
            // device from 0 to 90 degrees pauses it.
            val htmlData = """
<!DOCTYPE html>
<html>
<head>
    <meta name="viewport" content="width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no" />
    <style>
        html, body { margin: 0; padding: 0; width: 100%; height: 100%; background-color: #000000; }
    </style>
</head>
<body>
    <div id="player" style="display:none"></div>
    <script src="https://www.youtube.com/iframe_api"></script>
    <script>
    var player;
    var error = false;
    var autoPlay = "${if (autoPlay) "1" else "0"}"; 
    YT.ready(function() {
        player = new YT.Player('player', {
          "playerVars" : {
            "autoplay" : autoPlay,
            "modestbranding" : "1",
            "fs" : "1",
            "rel" : "0",
            "showinfo" : "0",
            "playsinline" : "1",
            "iv_load_policy" : "0"
          },
          "events" : {
            "onReady" : "onReady",
            "onStateChange" : "onStateChange"
          },
          "width" : "100%",
          "height" : "100%",
          "videoId" : "$videoId"
        });
    });

    var isUnitDisplayed = false;
    var onReadyCalled = false;
    function onReady(event) {
        if (onReadyCalled) { return; }
        onReadyCalled = true;
        document.getElementById('player').style.display = 'block';
        if (autoPlay == "1" && isUnitDisplayed) {
            player.playVideo();
        }
    }

    function unitIsDisplayed() {
        isUnitDisplayed = true;
        if (onReadyCalled && autoPlay == "1") {
            player.playVideo();
        }
    }
    
    function unitIsSuspended() {
        isUnitDisplayed = false;
        player.stopVideo();
    }

    var previousState;
    var previousAngle = window.screen.orientation.angle;
    function onStateChange(event) {
        if (
            (event.data == YT.PlayerState.PAUSED && event.data != previousState) 
            && previousAngle != window.screen.orientation.angle
        ) {
            player.playVideo();
        }

        previousState = event.data;
        previousAngle = window.screen.orientation.angle
    }
    </script>
</body>
</html>""".trimIndent().replace("#", "%%23")

            AppHelpers.loadHtmlData(this, htmlData)
        }
    }

    companion object {
        /** The video a YouTube unit plays, from its link. */
        @JvmStatic
        fun videoData(link: String?): SessionViewModel.VideoInfo = SessionViewModel.videoInfo(link)
    }


}
