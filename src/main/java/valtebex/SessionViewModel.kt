package valtebex

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.WebView
import app.model.UnitEntity
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel

/** View model of a YouTube unit: the video and the web view that plays it (YouTube's IFrame player). */
class SessionViewModel(application: Application, @Suppress("unused") private val repository: Any?) : BaseUnitViewModel() {

    /** The video to play: its YouTube id and whether it starts by itself. */
    class VideoInfo(@JvmField var videoUrl: String?, @JvmField val autoPlay: Boolean)

    class VideoState(@JvmField val webView: WebView?) {
        @JvmField var videoInfo: VideoInfo? = null
        @JvmField var loaded = false
    }

    @JvmField
    val videoState = VideoState(WebView(MutableContextWrapper(application)))

    private var currentUnit: UnitEntity? = null

    override fun getUnit(): UnitEntity? = currentUnit

    override fun setUnit(unit: UnitEntity?) {
        currentUnit = unit
    }

    override fun onCleared() {
        super.onCleared()
        videoState.webView?.destroy()
    }

    companion object {
        /** The YouTube id in a watch, short or embed link (or the id itself). */
        @JvmStatic
        fun videoInfo(link: String?): VideoInfo {
            val id = link?.let { Regex("(?:v=|youtu\\.be/|embed/)([\\w-]{6,})").find(it)?.groupValues?.get(1) ?: it.takeIf { s -> !s.contains('/') } }
            return VideoInfo(id, false)
        }
    }
}
