package ui.units.video

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.model.ReferenceItem
import app.model.UnitEntity
import app.unit.UnitTypes
import com.ixnolor.android.core.application.ui.units.types.base.BaseUnitViewModel
import com.ixnolor.android.core.domain.entities.unit.UnitType
import app.model.GradingRules
import java.io.File

/** What a video or audio unit plays: its media (the file on the phone when downloaded), captions and options. */
class VideoParams(
    @JvmField var uri: Uri?,
    @JvmField val isAudio: Boolean,
    @JvmField val isAutoPlay: Boolean,
    /** The captions offered (subtitles): whether they are shown, and each file. */
    @JvmField val gradingRules: GradingRules?,
    @JvmField val isPlaybackSpeedEnabled: Boolean = true,
    @JvmField val isResetAllowed: Boolean = false,
) {
    companion object {
        /** The media of [unit]: its downloaded [file] when there is one, else its link; its captions are kept with its settings. */
        @JvmStatic
        fun of(unit: UnitEntity, file: File?): VideoParams {
            val type = UnitTypes.getUnitType(unit)
            // A Vimeo unit's source is its embedded player, resolved to its file before it plays (UnitContainerViewModel).
            val source = file?.let(Uri::fromFile) ?: unit.contents?.primaryContent?.body?.takeIf { type != UnitType.vimeo }?.let(Uri::parse)
            return VideoParams(source, type == UnitType.audio || type == UnitType.audio_legacy, false, unit.settings?.gradingRules)
        }
    }
}

/** View model of a video or audio unit: the player and where playback stands, kept across the page's fragments. */
class VideoUnitViewModel : BaseUnitViewModel() {

    class PlayerState {
        @JvmField var videoParams: VideoParams? = null
        @JvmField var player: ExoPlayer? = null
        @JvmField var isStarted = false
        @JvmField var isPlaying = false
        @JvmField var isFullscreen = false
        @JvmField var speedOptionsVisible = false
        @JvmField var playbackSpeed = 1f
        @JvmField var playbackTimestamp = 0L
        @JvmField var subtitleIndex = -1
        @JvmField var subtitles: MutableList<ReferenceItem> = mutableListOf()
        @JvmField var isSubtitleEnabled = false
    }

    @JvmField
    val playerState = PlayerState()

    @JvmField var isProgressVisible = false
    @JvmField var playbackPosition = 0L
    @JvmField var pendingUrl: String? = null
    @JvmField var hasError = false
    @JvmField var isLoading = false
    @JvmField var retryCount = 0
    @JvmField var bufferCount = 0
    @JvmField var errorCount = 0

    private var currentUnit: UnitEntity? = null

    override fun getUnit(): UnitEntity? = currentUnit

    override fun setUnit(unit: UnitEntity?) {
        currentUnit = unit
    }

    override fun onCleared() {
        super.onCleared()
        playerState.player?.release()
        playerState.player = null
    }
}
