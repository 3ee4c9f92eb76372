/*
 * Plays a unit's video or audio through a Media3 ExoPlayer, with on-screen controls for playback
 * speed, subtitles and fullscreen. The player lives in the view model's playerState, so a
 * recreated view reuses it; onViewCreated builds a player only when none exists. playerState also
 * holds the speed, subtitle choice, fullscreen flag and started flag that the handlers read and
 * write. Subtitle sidecar files are merged into the media source, and switch clicks go through an
 * Rx subject to selectSubtitleTrack, which overrides the text track selection. Fullscreen moves
 * the player and control views into an overlay handed to the activity, and moves them back on
 * exit.
 */
package ui.units.video

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.doOnPreDraw
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import captions.toCaptionList
import com.google.common.collect.ImmutableList
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitVideoAndAudioBinding
import com.ixnolor.android.application.databinding.LayoutUnitVideoProgressBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.video_and_audio.PlaybackSpeedOptionsAnimator
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsEntryJson
import app.dialog.PickerDialogFragment
import app.model.ReferenceItem
import views.removeFromParent
import extensions.toInvisible
import extensions.toVisible
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import logging.AppLogger
import media.PlaybackComponent
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.VideoPlayerController
import rx.applySchedulers
import speed.PlaybackSpeedBinding
import subtitles.trackIdOf
import app.ui.events.UnitActionBar
import utils.findGroup
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * While displayed, the fragment registers itself as VideoPlayerController.current, and it clears
 * that registration on destroy only if it still holds it.
 */
class UnitVideoAndAudioFragment :
    AbstractUnitFragment(R.layout.course_unit_video),
    VideoPlayerController {
        private var playbackSpeedBinding: PlaybackSpeedBinding? =
            null

        private var subtitleSelector: PickerDialogFragment<*>? =
            null

        private var isSubtitleControllerActive =
            false

        private val binding by viewBinding(FragmentUnitVideoAndAudioBinding::bind)

        /**
         * The progress layout is inflated on first use only, which is when showProgress takes the
         * isCompletedVideo branch and installs it as the bottom toolbar.
         */
        private val mainBinding =
            lazy {
                LayoutUnitVideoProgressBinding.inflate(layoutInflater)
            }

        @get:JvmName("viewModelDelegate") // getViewModel() is the page's own accessor
        private val viewModel: VideoUnitViewModel by viewModel()

        /**
         * The view model property's getter is renamed for the JVM so that it does not clash with
         * this override; both return the same instance.
         */
        override fun getViewModel(): VideoUnitViewModel = viewModel

        /**
         * This is null when no AppLogger is registered, and every use is null-safe.
         */
        private val logger2: AppLogger? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().getOrNull<AppLogger>()
        }

        private val unitProgressHandler: UnitProgressHandler by inject()

        /**
         * Each entry holds a toggle view id, the speed it applies and a dimension resource.
         * showSpeedOptions uses that dimension as the width the option animates to, so a missing
         * or zero dimension would leave that option collapsed.
         */
        private val speedOptions =
            listOf(
                SpeedOption(R.id.speed_06_tb, .5f, R.dimen.speed_value_0_5),
                SpeedOption(R.id.speed_10_tb, 1f, R.dimen.speed_value_1_0),
                SpeedOption(R.id.speed_125_tb, 1.25f, R.dimen.speed_value_1_25),
                SpeedOption(R.id.speed_15_tb, 1.5f, R.dimen.speed_value_1_5),
                SpeedOption(R.id.speed_20_tb, 2f, R.dimen.speed_value_2_0),
            )

        /**
         * All options share one animation state object, created on first use. showSpeedOptions
         * writes its duration before building the animators, so every option in a call animates
         * for the same time.
         */
        private val speedOptionsAnimatorState =
            lazy {
                SpeedOptionsAnimation()
            }

        /**
         * Carries each subtitle switch click as (enabled, selected item). The subscription in
         * onViewCreated forwards the pair to subtitleListener and then applies it with
         * selectSubtitleTrack.
         */
        private val subtitleSubject =
            PublishSubject.create<Pair<Boolean, ReferenceItem?>>()

        /** Told of each subtitle switch (the file viewer sets it). */
        var subtitleListener: ((Any) -> Unit)? = null

        private var isFirstPlayback =
            true

        /**
         * When the player controller hides while the speed options are open, the options collapse
         * with animation, so they never stay open without the controller.
         */
        private val controllerVisibilityListener =
            PlayerView.ControllerVisibilityListener { visibility ->
                if (visibility != View.VISIBLE && viewModel.playerState.speedOptionsVisible) {
                    showSpeedOptions(false, true)
                }
            }

        /**
         * Marks playback as started once the player first reaches READY. handleDisplay reads this
         * flag to skip auto-play, and handleSuspend clears it.
         */
        private val playerListener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        viewModel.playerState.isStarted = true
                    }
                }
            }

        private val playbackComponent =
            PlaybackComponent()

        /**
         * Constant returned by getVideoType; this fragment always reports a plain video file type.
         */
        private val videoType =
            UniversalVideoPlayerView.VideoType.VideoFile

        /**
         * In fullscreen, this call leaves fullscreen, clears the stored flag and reports false;
         * otherwise it returns the parent's answer.
         */
        override fun isHostingDisplayed(): Boolean =
            when {
                isFullscreen -> {
                    exitFullscreen(true)
                    false
                }

                else -> {
                    super.isHostingDisplayed()
                }
            }

        /**
         * Clearing the flag makes the next showProgress call reinstall the progress layout as the
         * bottom toolbar.
         */
        override fun completeUnit() {
            super.completeUnit()

            unitViewHolder?.hideAlternativeToolbar()

            isSubtitleControllerActive = false
        }

        /**
         * The listener is removed because the player outlives the view in the view model. The
         * identity check keeps a newer controller that has already registered from being cleared.
         */
        override fun handleDestroy() {
            super.handleDestroy()

            player?.removeListener(playerListener)
            if (VideoPlayerController.current === this) VideoPlayerController.current = null
        }

        /**
         * Auto-play runs only when the video parameters request it and the player has not yet
         * reached READY. A player already READY or ENDED is played directly; any other state is
         * prepared first. pausePlayerIfNeeded is what calls play().
         */
        override fun handleDisplay() {
            super.handleDisplay()
            VideoPlayerController.current = this

            when {
                viewModel.playerState.videoParams?.isAutoPlay == true &&
                    !viewModel.playerState.isStarted -> {
                    when {
                        player?.playbackState == Player.STATE_READY ||
                            player?.playbackState == Player.STATE_ENDED -> {
                            pausePlayerIfNeeded()
                        }

                        else -> {
                            player?.prepare()
                            pausePlayerIfNeeded()
                        }
                    }
                }

                else -> {}
            }
        }

        /**
         * Rewinds to the start and stops the player. When the parameters allow a reset, it also
         * wipes the view model's saved position, pending URL, error and loading flags and retry,
         * buffer and error counters. The speed always goes back to 1x, with the current pitch
         * kept.
         */
        override fun handleSuspend() {
            super.handleSuspend()

            viewModel.playerState.isStarted =
                false

            player?.seekTo(0L)
            player?.stop()

            binding
                .playerView
                .showController()

            viewModel.run {
                when (playerState.videoParams?.isResetAllowed) {
                    true -> {
                        playbackPosition = 0L
                        playerState.playbackTimestamp = 0L

                        pendingUrl = null

                        hasError = false
                        isLoading = false

                        retryCount = 0
                        bufferCount = 0
                        errorCount = 0
                    }

                    else -> {}
                }
            }

            unitViewHolder?.hideAlternativeToolbar()

            isSubtitleControllerActive = false

            viewModel.playerState.playbackSpeed = 1f

            player?.let { v ->
                v.playbackParameters =
                    PlaybackParameters(
                        1f,
                        v.playbackParameters.pitch,
                    )
            }

            updateSpeedLabel(1f)
        }

        /**
         * i1 and i2 are passed on to the parent unchanged. In the isCompletedVideo branch, i1 is
         * shown as a formatted duration in the title and the bar shows 100 minus i1 as a
         * percentage of i2.
         */
        override fun showProgress(
            s: UnitActionBar,
            i1: Int,
            i2: Int,
        ) {
            when (isCompletedVideo()) {
                true -> {
                    s.setSecondaryBarVisible(false)

                    when {
                        // The flag keeps the progress layout from being set as the bottom toolbar
                        // again on each progress tick.
                        !isSubtitleControllerActive -> {
                            s.setBottomToolbarView(mainBinding.value.root)

                            isSubtitleControllerActive = true
                        }
                    }

                    mainBinding.value.title.text =
                        getString(R.string.lesson_title_template_2).format(formatDuration(i1))

                    // A divisor below 1 is replaced by 1 to avoid division by zero. Example: i1 =
                    // 30 and i2 = 120 give 100 - 3000/120 = 100 - 25 = 75. Integer division
                    // truncates, and i2 = 0 gives 100 - 100*i1.
                    mainBinding.value.bar.progress =
                        100 - (100 * i1 / when {
                            i2 < 1 -> {
                                1
                            }

                            else -> {
                                i2
                            }
                        })
                }

                else -> {
                    super.showProgress(s, i1, i2)
                }
            }
        }

        override fun onResume() {
            super.onResume()

            // Restores the bottom toolbar after resume, with the secondary bar hidden, whenever
            // the view model marks the progress as visible.
            if (viewModel.isProgressVisible) {
                unitViewHolder?.setSecondaryBarVisible(false)
                unitViewHolder?.showBottomToolbar()
            }
        }

        /**
         * onStop detached the player from the view without clearing the fullscreen flag. Here the
         * player is reattached and, if the flag is still set, the overlay is rebuilt.
         */
        override fun onStart() {
            super.onStart()

            binding.playerView.player = player
            binding.playerView.setControllerVisibilityListener(controllerVisibilityListener)

            if (isFullscreen) {
                enterFullscreen()
            }
        }

        override fun onStop() {
            super.onStop()

            // Passing false keeps isFullscreen true, so onStart can restore fullscreen after the
            // fragment comes back.
            if (isFullscreen) {
                exitFullscreen(false)
            }

            // Detaching the player and the listener means the stopped view holds no reference to
            // the shared player.
            binding.playerView.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?)
            binding.playerView.player = null
        }

        override fun refresh() {}

        /**
         * Animates every speed option view at once, growing width and fading in for appearance and
         * shrinking width and fading out for disappearance. The new visibility is written to
         * playerState first. With animation = false the duration is 0, which is how
         * restoreControlsState applies a state instantly. Option views missing from the layout are
         * skipped.
         */
        fun showSpeedOptions(
            visible: Boolean,
            animation: Boolean,
        ) {
            viewModel.playerState.speedOptionsVisible = visible

            speedOptionsAnimatorState.value.duration =
                when (animation) {
                    true -> {
                        resources.getInteger(R.integer.my_material_duration_short_2).toLong()
                    }

                    else -> {
                        0L
                    }
                }

            val action =
                when (visible) {
                    true -> {
                        PlaybackSpeedOptionsAnimator.Action.APPEARANCE
                    }

                    else -> {
                        PlaybackSpeedOptionsAnimator.Action.DISAPPEARANCE
                    }
                }

            for (option in speedOptions) {
                val state =
                    speedOptionsAnimatorState.value

                val view =
                    binding
                        .playbackSpeedControls
                        .root
                        .findViewById<View>(option.id)

                val size =
                    resources.getDimensionPixelSize(
                        option.width,
                    )

                if (view == null) {
                    continue
                }

                val isAppearing =
                    action == PlaybackSpeedOptionsAnimator.Action.APPEARANCE

                // Appearing views grow from half their target width to full width; disappearing
                // views shrink from full width to 0. Example: a 48 px option grows from 24 to 48
                // px.
                val widthAnimator =
                    ValueAnimator.ofInt(
                        if (isAppearing) size / 2 else size,
                        if (isAppearing) size else 0,
                    )

                // On appearance, the second control point's y value of 1.3 makes the width
                // overshoot its target before settling. Disappearance uses a curve with no
                // overshoot.
                widthAnimator.interpolator =
                    when (isAppearing) {
                        true -> {
                            PathInterpolatorCompat.create(0.4f, 0.2f, 0.0f, 1.3f)
                        }

                        else -> {
                            PathInterpolatorCompat.create(0.4f, 0.2f, 0.0f, 1.0f)
                        }
                    }

                widthAnimator.duration =
                    state.duration

                widthAnimator.addUpdateListener { animator ->
                    view.layoutParams.width = animator.animatedValue as Int
                    view.requestLayout()
                }

                // The view becomes VISIBLE when an appearance starts and GONE only after a
                // disappearance ends, so the fade and shrink stay visible while they run.
                widthAnimator.doOnStart {
                    if (action == PlaybackSpeedOptionsAnimator.Action.APPEARANCE) {
                        view.visibility = View.VISIBLE
                    }
                }

                widthAnimator.doOnEnd {
                    if (action == PlaybackSpeedOptionsAnimator.Action.DISAPPEARANCE) {
                        view.visibility = View.GONE
                    }
                }

                val alphaAnimator =
                    ValueAnimator.ofFloat(
                        if (isAppearing) 0f else 1f,
                        if (isAppearing) 1f else 0f,
                    )

                alphaAnimator.duration =
                    state.duration

                alphaAnimator.addUpdateListener { animator ->
                    view.alpha = animator.animatedValue as Float
                }

                // Width and alpha run as one set per option, so all options animate in parallel.
                AnimatorSet().run {
                    playTogether(
                        widthAnimator,
                        alphaAnimator,
                    )

                    start()
                }
            }
        }

        /**
         * At exactly 1x the icon is shown and the text is hidden. Any other speed shows the text,
         * for example "x 1.5" for 1.5f.
         */
        fun updateSpeedLabel(
            f1: Float,
        ) {
            val speedBinding =
                binding.playbackSpeedControls

            val image =
                speedBinding.speedIcon

            val speedTextView =
                speedBinding.speedText

            when (f1) {
                1f -> {
                    speedTextView.toInvisible()
                    image.toVisible()
                }

                else -> {
                    speedTextView.text = "x $f1"

                    speedTextView.toVisible()
                    image.toInvisible()
                }
            }
        }

        /**
         * Despite its name, this always starts playback, and it does so before the view check.
         * With a view present, the controller is then kept shown for audio and hidden for video.
         */
        fun pausePlayerIfNeeded() {
            player?.play()

            view
                ?: return

            when {
                isAudio -> {
                    binding.playerView.showController()
                }

                else -> {
                    binding.playerView.hideController()
                }
            }
        }

        /**
         * Sets the fullscreen flag, builds a full-size ConstraintLayout, moves the player, speed
         * controls and subtitle controls into it, and passes it to the activity as the overlay.
         * Without a context no overlay is built, and null is passed to the activity.
         */
        fun enterFullscreen() {
            viewModel.playerState.isFullscreen = true

            val overlay =
                context?.let { context ->
                    ConstraintLayout(context).apply {
                        // A value of -1 is MATCH_PARENT in both directions.
                        layoutParams = FrameLayout.LayoutParams(-1, -1)

                        // Move the player view into the overlay
                        val playerView = binding.playerView
                        // An Android view can have only one parent, so each view is detached
                        // before it is added to the overlay.
                        playerView.removeFromParent()
                        (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.width = -1
                        (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.height = -1
                        playerView
                            .findViewById<ImageButton>(R.id.exo_fullscreen)
                            ?.setImageResource(R.drawable.minimize2)
                        addView(playerView)

                        // Move the playback speed controls into the overlay
                        val speedControls = binding.playbackSpeedControls.root
                        speedControls.removeFromParent()
                        addView(speedControls)
                        (speedControls.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                            speedControls.resources.getDimensionPixelSize(
                                R.dimen.playback_controls_bottom_margin,
                            )
                        // Once the moved controls are about to draw, the stored speed-options
                        // visibility and speed label are reapplied without animation.
                        speedControls.doOnPreDraw {
                            restoreControlsState(this@UnitVideoAndAudioFragment)
                        }

                        // Move the subtitles controls into the overlay
                        val subtitlesControls = binding.subtitlesControls.root
                        subtitlesControls.removeFromParent()
                        addView(subtitlesControls)
                        (subtitlesControls.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                            subtitlesControls.resources.getDimensionPixelSize(
                                R.dimen.playback_controls_bottom_margin,
                            )
                    }
                }

            (activity as? MainActivity)?.setOverlayView(overlay, true)
        }

        /**
         * updateState = false leaves isFullscreen set; onStop uses that so onStart can restore
         * fullscreen. Each view is detached and added back to the fragment's root, and the
         * fullscreen button icon goes back to its normal drawable.
         */
        fun exitFullscreen(
            updateState: Boolean,
        ) {
            when (updateState) {
                true -> {
                    viewModel.playerState.isFullscreen = false
                }

                else -> {}
            }

            (activity as? MainActivity)?.setOverlayView(null, false)

            // Move the player view back into the fragment layout
            val playerView = binding.playerView
            // After the view is moved back, width and height are set to 0, which in
            // ConstraintLayout means the size comes from the view's constraints.
            playerView.removeFromParent()
            (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.width = 0
            (playerView.layoutParams as? ConstraintLayout.LayoutParams)?.height = 0
            playerView
                .findViewById<ImageButton>(R.id.exo_fullscreen)
                ?.setImageResource(R.drawable.fullscreen2)
            binding.root.addView(playerView)

            // Move the playback speed controls back into the fragment layout
            val speedControls = binding.playbackSpeedControls.root
            speedControls.removeFromParent()
            binding.root.addView(speedControls)
            (speedControls.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                speedControls.resources.getDimensionPixelSize(
                    R.dimen.playback_controls_margin_reset,
                )
            // Reapplies the stored speed-options state and label to the moved controls without
            // animation.
            speedControls.doOnPreDraw {
                restoreControlsState(this@UnitVideoAndAudioFragment)
            }

            // Move the subtitles controls back into the fragment layout
            val subtitlesControls = binding.subtitlesControls.root
            subtitlesControls.removeFromParent()
            binding.root.addView(subtitlesControls)
            (subtitlesControls.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                subtitlesControls.resources.getDimensionPixelSize(
                    R.dimen.playback_controls_margin_reset,
                )
        }

        /**
         * Returns null when there are no video parameters or no URI.
         */
        override fun getVideoUrl(): String? =
            viewModel.playerState.videoParams?.uri?.toString()

        /**
         * Builds the caption list from the parameters' grading rules; it is empty when any link in
         * that chain is null.
         */
        fun getVideoSource(): List<ReferenceItem> =
            viewModel
                .playerState
                .videoParams
                ?.gradingRules
                ?.toCaptionList() ?: emptyList()

        /**
         * The new URI is written only if video parameters exist. The current player is then
         * stopped and released, and initializePlayer builds and prepares a new one.
         */
        override fun setVideoUrl(
            videoUrl: String,
        ) {
            viewModel.playerState.videoParams?.apply {
                uri = Uri.parse(videoUrl)
            }

            pause()

            initializePlayer()
        }

        override fun getVideoType() =
            videoType

        /**
         * Reports the flag stored by setPlayerPlaying, not the player's live state.
         */
        override fun isPlaying() =
            viewModel.playerState.isPlaying

        override fun pause() {
            player?.stop()
            player?.release()
        }

        /**
         * Resumes only when setPlayerPlaying recorded that the player was playing.
         */
        override fun restorePlayback() {
            when {
                isPlaying() -> {
                    player?.play()
                }

                else -> {}
            }
        }

        /**
         * Records whether the player was playing, unless z2 is true, and then pauses. Example: a
         * playing player with z2 = false stores true, so restorePlayback resumes it; with z2 =
         * true it stores false.
         */
        override fun setPlayerPlaying(
            z2: Boolean,
        ) {
            viewModel.playerState.isPlaying =
                player?.isPlaying == true && !z2

            player?.pause()
        }

        /**
         * Subtitles count as available only when the grading rules report passed and the caption
         * list is not empty.
         */
        fun hasSubtitles() =
            viewModel.playerState.videoParams?.gradingRules?.isPassed() == true &&
                getVideoSource().isNotEmpty()

        /**
         * Builds a new ExoPlayer, stores it in playerState, attaches it to the view and prepares
         * the video merged with any SRT or VTT caption files. It returns early with no URI or no
         * attached context. It prepares but does not start playback; play() comes from
         * pausePlayerIfNeeded.
         */
        fun initializePlayer() {
            val videoUrl =
                viewModel.playerState.videoParams?.uri
                    ?: return

            val context =
                context
                    ?: return

            // The captions come as whole files (SingleSampleMediaSource below), which the text renderer decodes itself.
            val exoPlayer =
                ExoPlayer
                    .Builder(context) { handler, video, audio, text, metadata ->
                        DefaultRenderersFactory(context).createRenderers(handler, video, audio, text, metadata)
                            .onEach { (it as? TextRenderer)?.experimentalSetLegacyDecodingEnabled(true) }
                    }.build()

            // The second argument lets the player manage audio focus for the music content type.
            exoPlayer.setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true,
            )

            // Stored in the view model so the player survives view recreation; the player getter
            // reads it back from there.
            viewModel
                .playerState
                .player =
                exoPlayer

            player?.addListener(playerListener)

            binding.playerView.player = player
            // Audio keeps its controller on screen, because touches do not hide it and a timeout
            // of 0 turns off auto-hide. Video hides its controller on touch or after 4000 ms.
            binding.playerView.setControllerAutoShow(true)
            binding.playerView.setControllerHideOnTouch(!isAudio)
            binding.playerView.setControllerShowTimeoutMs(if (!isAudio) 4000 else 0)

            val videoSource =
                getVideoSource()

            val dataSourceFactory =
                DefaultDataSource.Factory(context)

            val mediaItem =
                MediaItem.fromUri(videoUrl)

            var mediaSource: MediaSource =
                ProgressiveMediaSource
                    .Factory(
                        dataSourceFactory,
                        DefaultExtractorsFactory(),
                    ).createMediaSource(
                        mediaItem,
                    )

            // Every caption that has a file reference and an srt or vtt extension becomes its own
            // text source; all others are skipped.
            if (videoSource.isNotEmpty()) {
                val subtitleSources = ArrayList<SingleSampleMediaSource>()

                for (reference in videoSource) {
                    val textValue =
                        reference.textValue
                            ?: continue

                    // The lookahead matches only the last dot, so the group captures the final
                    // extension in lower case. Example: "lessons/intro.en.VTT" gives "vtt".
                    val subtitleFileExtension =
                        textValue
                            .findGroup(
                                "\\.(?=[^.]*$)([A-Za-z0-9]+)",
                                1,
                                setOf(
                                    RegexOption.IGNORE_CASE,
                                    RegexOption.DOT_MATCHES_ALL,
                                ),
                            )?.lowercase(Locale.ROOT)

                    com.google.common.reflect.Outlines.logInfo(
                        logger2,
                        "Subtitles file extension -> $subtitleFileExtension",
                    )

                    // Only the two formats mapped here are loaded; an unknown or missing extension
                    // skips the entry.
                    val mimeType =
                        when (subtitleFileExtension) {
                            "srt" -> "application/x-subrip"
                            "vtt" -> "text/vtt"
                            else -> null
                        } ?: continue

                    // The item's note becomes the track language and its source becomes the label;
                    // each is set only when it is not null.
                    val language =
                        reference.note

                    val label =
                        reference.source

                    val subtitle =
                        MediaItem.SubtitleConfiguration
                            .Builder(Uri.parse(textValue))
                            .setMimeType(mimeType)
                            .apply {
                                if (language != null) {
                                    setLanguage(language)
                                }

                                if (label != null) {
                                    setLabel(label)
                                }
                            }.build()

                    // The track id comes from subtitleList.trackIdOf, the same function
                    // selectSubtitleTrack uses to find the Format id to select. Both must produce
                    // the same id for a switch to find its track.
                    subtitleSources.add(
                        SingleSampleMediaSource
                            .Factory(dataSourceFactory)
                            .setTrackId(subtitleList.trackIdOf(reference))
                            .createMediaSource(subtitle, C.TIME_UNSET),
                    )
                }

                // Sources are merged only when at least one caption was accepted; otherwise the
                // plain progressive source is used.
                if (subtitleSources.size != 0) {
                    mediaSource =
                        MergingMediaSource(
                            mediaSource,
                            *subtitleSources.toTypedArray(),
                        )
                }
            }

            exoPlayer.setMediaSource(mediaSource)

            exoPlayer.prepare()
        }

        /**
         * Fills the subtitle list, reuses or creates the player, starts the unit view, and wires
         * the fullscreen, speed and subtitle controls to playerState. The Rx subscription is added
         * to compositeDisposable, so its lifetime follows that container.
         */
        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)

            when {
                hasSubtitles() -> {
                    subtitleList.run {
                        // The list is rebuilt on each view creation with a "none" entry at
                        // position 0, so a stored subtitleIndex of 0 refers to that entry.
                        clear()

                        addAll(getVideoSource())

                        add(
                            0,
                            CaptionsEntryJson().apply {
                                name =
                                    getString(R.string.none)

                                id =
                                    0

                                url =
                                    ""

                                language =
                                    ""
                            },
                        )
                    }
                }

                else -> {}
            }

            // A player kept from an earlier view is reused and only gets back the listener that
            // handleDestroy removed; a new player is built only when none exists.
            when (player) {
                null -> {
                    isFirstPlayback =
                        false

                    initializePlayer()
                }

                else -> {
                    player?.addListener(playerListener)
                }
            }
            // The player is on screen: the unit's view begins (its completion by its method).
            beginUnitView()

            // The non-null assertion requires the player layout to contain the fullscreen button.
            // Audio hides the button, and its click toggles fullscreen according to the stored
            // flag.
            binding
                .playerView
                .findViewById<ImageButton>(R.id.exo_fullscreen)!!
                .apply {
                    visibility =
                        when (isAudio) {
                            false -> View.VISIBLE
                            else -> View.GONE
                        }

                    setOnClickListener {
                        when {
                            isFullscreen -> exitFullscreen(true)
                            else -> enterFullscreen()
                        }
                    }
                }

            val speedControls =
                binding
                    .playbackSpeedControls
                    .root

            // The speed controls show only when the parameters enable speed change; an absent flag
            // counts as disabled.
            speedControls.visibility =
                when (isPlaybackSpeedEnabled) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            (speedControls.layoutParams as? ConstraintLayout.LayoutParams)
                ?.marginEnd =
                when {
                    // When subtitles are available, a larger end margin is used so the speed
                    // controls leave room for the subtitle controls.
                    hasSubtitles() -> {
                        R.dimen.playback_controls_end_margin
                    }

                    else -> {
                        R.dimen.playback_controls_margin_reset
                    }
                }.let { dimen ->
                    speedControls.resources.getDimensionPixelSize(dimen)
                }

            when (isPlaybackSpeedEnabled) {
                true -> {
                    binding
                        .playbackSpeedControls
                        .speedButton
                        .setOnClickListener {
                            showSpeedOptions(!viewModel.playerState.speedOptionsVisible, true)
                        }

                    // Each option writes the speed to playerState, applies it to the player,
                    // updates the label and collapses the option list. The stored speed is what
                    // restoreControlsState reapplies later.
                    speedOptions.forEach { option ->
                        binding
                            .playbackSpeedControls
                            .root
                            .findViewById<View>(option.id)
                            .setOnClickListener {
                                viewModel.playerState.playbackSpeed = option.speed

                                player?.setPlaybackSpeed(option.speed)

                                updateSpeedLabel(option.speed)

                                showSpeedOptions(false, true)
                            }
                    }
                }

                else -> {}
            }

            binding
                .subtitlesControls
                .root
                .visibility =
                when (hasSubtitles()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            when (hasSubtitles()) {
                true -> {
                    binding
                        .subtitlesControls
                        .subtitlesSwitch
                        .setOnClickListener {
                            // The emitted pair holds the switch's new checked state and the list
                            // item at the stored index, or null if that index is outside the list.
                            subtitleSubject.onNext(
                                Pair(
                                    binding.subtitlesControls.subtitlesSwitch.isChecked,
                                    subtitleList.getOrNull(viewModel.playerState.subtitleIndex),
                                ),
                            )
                        }
                }

                else -> {}
            }

            (binding.playerView.subtitleView?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.run {
                    bottomMargin =
                        resources.getDimensionPixelSize(
                            R.dimen.subtitles_bottom_margin,
                        )
                }

            // In fullscreen, the onStart path runs enterFullscreen, which reapplies the control
            // state on its own.
            when (isFullscreen) {
                false -> {
                    val controls =
                        binding
                            .playbackSpeedControls
                            .root

                    controls.doOnPreDraw {
                        restoreControlsState(this@UnitVideoAndAudioFragment)
                    }
                }

                else -> {}
            }

            // Each switch event reaches subtitleListener first, then the player's track selection.
            subtitleSubject
                .hide()
                .applySchedulers(0)
                .subscribe { (enabled, track) ->
                    subtitleListener?.invoke(Pair(enabled, track))
                    selectSubtitleTrack(
                        enabled,
                        track,
                    )
                }.addTo(compositeDisposable)

            // A tap on the empty layout area collapses open speed options.
            binding
                .root
                .setOnClickListener {
                    if (viewModel.playerState.speedOptionsVisible) {
                        showSpeedOptions(false, true)
                    }
                }
        }

        /**
         * Stores the switch state and the list index (an unknown item becomes 0). It then finds
         * the first text renderer and the track group and track whose Format id equals the item's
         * trackIdOf id. Enabling overrides text selection with that track, and disabling adds an
         * override for its group that selects no tracks. Missing mapped track info, no text
         * renderer or no text groups each log an error and stop.
         */
        fun selectSubtitleTrack(
            enabled: Boolean,
            track: ReferenceItem?,
        ) {
            view
                ?: return

            binding.subtitlesControls.subtitlesSwitch.isChecked =
                enabled

            viewModel
                .playerState
                .run {
                    // indexOf returns -1 for an item not in the list, and that is clamped to 0.
                    subtitleIndex =
                        subtitleList.indexOf(track).coerceAtLeast(0)

                    isSubtitleEnabled =
                        enabled
                }

            // The id is null when no item is given, and then no Format id matches it.
            val id =
                when (track) {
                    null -> {
                        null
                    }

                    else -> {
                        subtitleList.trackIdOf(
                            track,
                        )
                    }
                }

            // Track overrides are applied only when the player's selector is a
            // DefaultTrackSelector; otherwise the method stops here.
            val trackSelector =
                player?.trackSelector as? DefaultTrackSelector
                    ?: return

            val logger =
                logger2

            // The mapping is null until the player has prepared its tracks, so a call made before
            // that point changes no selection.
            val mappedTrackInfo =
                trackSelector.currentMappedTrackInfo

            if (mappedTrackInfo == null) {
                logger?.error("Subtitles error -> Current mapped track info is null!", null)

                return
            }

            // Index of the renderer that handles text tracks
            var rendererIndex = -1

            // Only the first renderer of text type is used.
            for (index in 0 until mappedTrackInfo.rendererCount) {
                if (mappedTrackInfo.getRendererType(index) == C.TRACK_TYPE_TEXT) {
                    rendererIndex = index
                    break
                }
            }

            if (rendererIndex < 0) {
                logger?.error("Subtitles error -> Subtitles (text) renderer not found!", null)

                return
            }

            val trackGroups =
                mappedTrackInfo.getTrackGroups(rendererIndex)

            if (trackGroups.length == 0) {
                logger?.error("Subtitles error -> Subtitles track group not found!", null)

                return
            }

            // When no Format id matches, these stay at 0 and the override targets the first track
            // of the first group.
            var groupIndex = 0
            var trackIndex = 0

            search@ for (candidateGroup in 0 until trackGroups.length) {
                val trackGroup = trackGroups.get(candidateGroup)

                for (candidateTrack in 0 until trackGroup.length) {
                    // The labelled break leaves both loops at the first match.
                    if (trackGroups.get(candidateGroup).getFormat(candidateTrack).id == id) {
                        groupIndex = candidateGroup
                        trackIndex = candidateTrack
                        break@search
                    }
                }
            }

            val parametersBuilder =
                trackSelector.parameters.buildUpon()

            when (enabled) {
                true -> {
                    // setOverrideForType clears any existing text override before adding this one,
                    // so the chosen track replaces an earlier choice.
                    parametersBuilder.setOverrideForType(
                        TrackSelectionOverride(
                            trackGroups.get(groupIndex),
                            ImmutableList.of(trackIndex),
                        ),
                    )
                }

                false -> {
                    // An override whose track list is empty selects nothing from that group, which
                    // switches subtitles off.
                    parametersBuilder.addOverride(
                        TrackSelectionOverride(
                            trackGroups.get(groupIndex),
                            ImmutableList.of(),
                        ),
                    )
                }
            }

            // The new parameters take effect only when they are set on the selector.
            trackSelector.setParameters(parametersBuilder.build())

            if (logger != null) {
                com.google.common.reflect.Outlines.logInfo(
                    logger,
                    "Subtitles -> Subtitles track ${
                        when (enabled) {
                            true -> "enabled"
                            else -> "disabled"
                        }
                    }! - Group index: $groupIndex, Track Index: $trackIndex, Track ID: $id",
                )
            }
        }

        /**
         * The list belongs to playerState, so it survives view recreation and the list built in
         * onViewCreated is shared with selectSubtitleTrack.
         */
        val subtitleList
            get() =
                viewModel.playerState.subtitles

        /**
         * Without video parameters the content counts as video.
         */
        val isAudio
            get() =
                viewModel.playerState.videoParams?.isAudio ?: false

        val isPlaybackSpeedEnabled
            get() =
                viewModel.playerState.videoParams?.isPlaybackSpeedEnabled == true

        /**
         * True only when the unit is not yet marked completed and the parameters allow a reset;
         * showProgress uses it to choose its own progress layout over the parent's.
         */
        fun isCompletedVideo(): Boolean =
            viewModel.getUnit()?.completionStatus != UnitCompletionStatus.completed &&
                viewModel.playerState.videoParams?.isResetAllowed == true

        /**
         * This is the player stored in playerState, shared across view recreations, and it is null
         * until initializePlayer sets it.
         */
        val player
            get() =
                viewModel.playerState.player

        /**
         * Reads the stored flag. exitFullscreen(false) leaves it true, and onStart uses that to
         * restore fullscreen.
         */
        val isFullscreen
            get() =
                viewModel.playerState.isFullscreen

        companion object {
            /**
             * Reapplies the stored speed-options visibility, with zero duration so it takes effect
             * at once, and the stored speed label. Callers run it from doOnPreDraw after the
             * controls are attached or moved.
             */
            @JvmStatic
            fun restoreControlsState(fragment: UnitVideoAndAudioFragment) {
                fragment.showSpeedOptions(
                    fragment.viewModel.playerState.speedOptionsVisible,
                    false,
                )

                fragment.updateSpeedLabel(
                    fragment.viewModel.playerState.playbackSpeed,
                )
            }
        }
    }
