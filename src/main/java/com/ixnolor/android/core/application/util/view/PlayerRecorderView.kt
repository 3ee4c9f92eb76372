/*
 * A card-shaped view that either plays a track through an ExoPlayer or toggles audio recording,
 * all through a RecorderController resolved from Koin. On attach it makes sure the controller's
 * state holds a player, then subscribes to the controller's mode, recording-state and
 * recording-time streams. Those emissions update local flags, swap the centre icon and write the
 * status text, while card clicks are routed by the current mode. Detach disposes every
 * subscription. When Koin has no controller, getters return fixed defaults or empty streams and
 * setters do nothing.
 */
package com.ixnolor.android.core.application.util.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.MessageItemBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import drawables.release
import driver.ErrorResult
import helpers.PlayerEventListener
import app.ui.helpers.UriTrack
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * Plays an audio track or records one, depending on [mode].
 */
class PlayerRecorderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent {
    /**
     * Resolved once, on first access. If that happens before the view has a lifecycle owner, the
     * scope is null and null is what the controller receives. getOrNull yields null when no
     * controller can be built, and every member below tolerates that.
     */
    private val viewModel: RecorderController? by lazy {
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope
        return@lazy getKoin().getOrNull<RecorderController> {
            parametersOf(scope)
        }
    }

    private val defaultIcon: Drawable?

    @JvmField val binding: MessageItemBinding = MessageItemBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Replaced on each attach because detach disposes it, and a disposed CompositeDisposable
     * immediately disposes anything added to it afterwards.
     */
    private var compositeDisposable = CompositeDisposable()

    private var onMinLengthReachedListener: (() -> Unit)? = null
    private var onRecordingStartedListener: (() -> Unit)? = null
    private var onRecordingCompleteListener: ((File) -> Unit)? = null
    private var onRecordingDeletedListener: (() -> Unit)? = null

    private var lastRecordingTime: Long = 0L
    private var isPlaying: Boolean = false
    private var isRecording: Boolean = false
    private var isPaused: Boolean = false
    private var isSeeking: Boolean = false
    private var isPrepared: Boolean = false

    /**
     * An empty Observable lets callers subscribe even without a controller; they get completion
     * and no items. The other driver getters follow the same rule.
     */
    val trackDriver: ErrorResult
        get() = viewModel?.trackDriver ?: ErrorResult(Observable.empty())

    enum class Mode { PLAYER, RECORDER, NOT_SET }

    val modeDriver: ErrorResult
        get() = viewModel?.modeDriver ?: ErrorResult(Observable.empty())

    /**
     * These fallbacks match the values applyDefaults writes, so reading without a controller gives
     * the same numbers.
     */
    var recorderUpdatePeriod: Long
        get() = viewModel?.state?.recorderUpdatePeriod ?: 100L
        set(value) { viewModel?.state?.recorderUpdatePeriod = value }

    var maxRecordingLength: Long
        get() = viewModel?.state?.maxRecordingLength ?: 7_200_000L
        set(value) { viewModel?.state?.maxRecordingLength = value }

    var minRecordingLength: Long
        get() = viewModel?.state?.minRecordingLength ?: 5_000L
        set(value) { viewModel?.state?.minRecordingLength = value }

    var playerUpdatePeriod: Long
        get() = viewModel?.state?.playerUpdatePeriod ?: 100L
        set(value) { viewModel?.state?.playerUpdatePeriod = value }

    /**
     * Asking for RECORDER without the RECORD_AUDIO grant only writes a message into the status
     * text. The mode stays as it was, and nothing here requests the permission.
     */
    var mode: Mode
        get() = viewModel?.modeState?.value ?: Mode.NOT_SET
        set(value) {
            if (value == Mode.RECORDER && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                binding.statusText.text = context.getString(R.string.permissions_noPermissionRecord)
            } else {
                viewModel?.setMode(value)
            }
        }

    /**
     * Comes from the controller's own lookup, while currentRecordingFile reads the state field
     * that deleteRecording clears.
     */
    val recordingFile: File?
        get() = viewModel?.getRecordingFile()

    val currentRecordingFile: File?
        get() = viewModel?.state?.recordingFile

    val levelDriver: ErrorResult
        get() = viewModel?.levelDriver ?: ErrorResult(Observable.empty())

    init {
        defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_play)
    }

    fun setOnMinLengthReachedListener(listener: () -> Unit) {
        onMinLengthReachedListener = listener
    }

    fun setOnRecordingCompleteListener(listener: (File) -> Unit) {
        onRecordingCompleteListener = listener
    }

    fun setOnRecordingDeletedListener(listener: () -> Unit) {
        onRecordingDeletedListener = listener
    }

    fun setOnRecordingStartedListener(listener: () -> Unit) {
        onRecordingStartedListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val scope = findViewTreeLifecycleOwner()?.lifecycleScope

        // Clearing first drops subscriptions left from an earlier attach that never reached
        // detach, so events are not handled twice.
        compositeDisposable.clear()
        compositeDisposable = CompositeDisposable()

        viewModel?.also { controller ->
            val context = context
            val state = controller.state
            // The player lives in the controller state, so it survives detach and reattach and is
            // built only when none exists yet.
            state.player = state.player ?: ExoPlayer.Builder(context).build().also { built ->
                built.addListener(PlayerEventListener(built, controller))
            }

            // Emitted modes that differ from modeState go through the mode setter, so the
            // permission check applies to them as well. The cast assumes modeDriver emits Mode
            // values.
            val disposable1 = controller.modeDriver
                .doOnNext { driven ->
                    if (driven != controller.modeState.value) {
                        mode = driven as Mode
                    }
                }
                .subscribe()
            compositeDisposable.add(disposable1)

            val disposable2 = controller.recordingState.subscribe { recording ->
                if (isRecording && !recording) recordingFile?.let { onRecordingCompleteListener?.invoke(it) }
                isRecording = recording
                isPaused = !recording
                if (recording) {
                    // Stop is drawn at 0.7 of full size and play at 0.5.
                    swapIcon(R.drawable.ic_player_stop, 0.7f)
                    onRecordingStartedListener?.invoke()
                } else {
                    swapIcon(R.drawable.ic_player_play, 0.5f)
                }
            }
            compositeDisposable.add(disposable2)

            val disposable3 = controller.modeDriver
                .doOnNext {
                    // Every mode emission pauses playback first, so switching to RECORDER never
                    // records while audio plays. isPrepared ends up true only for PLAYER.
                    if (isPlaying || controller.state.player?.isPlaying == true) {
                        controller.state.player?.pause()
                    }
                }
                .subscribe { driven ->
                    isPlaying = false
                    isPrepared = driven == Mode.PLAYER
                }
            compositeDisposable.add(disposable3)

            val disposable4 = controller.modeDriver.subscribe { driven ->
                if (driven == Mode.NOT_SET && controller.modeState.value == null) {
                    applyDefaults()
                }
            }
            compositeDisposable.add(disposable4)

            val disposable5 = controller.recordingTime.subscribe { time ->
                lastRecordingTime = time
                // For example, 65_430 is shown as 01, 05 and 43 in the timer format.
                binding.statusText.text = getFormattedDuration(time)
            }
            compositeDisposable.add(disposable5)
        }

        binding.cardView.setOnClickListener {
            when (mode) {
                Mode.PLAYER -> viewModel?.state?.player?.let { player ->
                    if (player.isPlaying) player.pause() else player.play()
                }

                // If the view had no lifecycle owner at attach time, scope is null and a click in
                // recorder mode does nothing.
                Mode.RECORDER -> scope?.launch { viewModel?.toggleRecording() }

                Mode.NOT_SET -> {}
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Disposes all five subscriptions; onAttachedToWindow creates a fresh container if the
        // view is attached again.
        compositeDisposable.dispose()

        defaultIcon?.release()

        super.onDetachedFromWindow()
    }

    /**
     * Works in milliseconds and shows hundredths. For 65_430: minutes 1, seconds 65 % 60 = 5,
     * hundredths 430 / 10 = 43. Minutes do not wrap, so 3_600_000 shows 60.
     */
    fun getFormattedDuration(duration: Long): String {
        val minutes = duration / 60_000
        val seconds = duration / 1_000 % 60
        val milliseconds = duration % 1_000
        return context.getString(
            R.string.recorder_timerFormat,
            minutes.padZero(),
            seconds.padZero(),
            (milliseconds / 10).padZero()
        )
    }

    /**
     * Crossfades by motion: the previous image moves to the overlay, which spins 180° and shrinks
     * to nothing over 300 ms before hiding. Meanwhile the primary view starts at scale 0 with the
     * new image and grows to scale. The overlay is reset first because the last swap left it
     * rotated and at scale 0.
     */
    fun swapIcon(@DrawableRes drawable: Int, scale: Float) {
        val former = binding.iconPrimary.drawable
        val overlay = binding.iconOverlay
        overlay.setImageDrawable(former)
        overlay.rotation = 0f
        overlay.scaleX = 1f
        overlay.scaleY = 1f
        overlay.visibility = VISIBLE

        val current = binding.iconPrimary
        current.scaleX = 0f
        current.scaleY = 0f
        current.setImageResource(drawable)

        overlay.animate()
            .rotation(180f)
            .scaleY(0f)
            .scaleX(0f)
            .setDuration(300)
            .withEndAction {
                binding.iconOverlay.visibility = INVISIBLE
            }

        current.animate()
            .scaleY(scale)
            .scaleX(scale)
            .setDuration(300)
    }

    fun setTrack(url: String) {
        val track = UriTrack(url)
        viewModel?.setTrack(track)
    }

    /**
     * Does nothing when there is no recording. Otherwise it returns to RECORDER and drops the
     * track and file references before removing the file from disk; the delete result is not
     * checked.
     */
    fun deleteRecording() {
        viewModel?.also { controller ->
            val state = controller.state
            val recordingFile = state.recordingFile
            if (recordingFile != null) {
                controller.setMode(Mode.RECORDER)
                state.track = null
                state.recordingFile = null
                recordingFile.delete()
            }
        }
    }

    // Falls back to recording mode when no mode has been chosen yet.
    private fun applyDefaults() {
        // Goes through the property setters, so the values reach the controller state and are lost
        // without a controller.
        minRecordingLength = 5_000L
        maxRecordingLength = 7_200_000L
        recorderUpdatePeriod = 100L

        if (mode == Mode.NOT_SET) {
            viewModel?.setMode(Mode.RECORDER)
        }
    }

    companion object {
        /**
         * Pads single digits only: 5 becomes "05", 43 stays "43", and 120 keeps all three digits.
         */
        @JvmStatic
        private fun Long.padZero() = if (this < 10) { "0$this" } else { "$this" }
    }
}
