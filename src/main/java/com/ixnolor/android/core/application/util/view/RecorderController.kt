/*
 * Turns recorder and player actions into Rx streams a view can watch. toggleRecording starts a
 * recording into a new file, and a ticker then pushes the elapsed time and the recorder's
 * amplitude until the recording is stopped or reaches its length limit. Stopping switches the mode
 * to PLAYER and passes the file to setTrack, which loads it into state.player when one is set and
 * emits it as the current track. recordingState is read by both getRecordingFile and
 * toggleRecording, so every start and stop must update it.
 */
package com.ixnolor.android.core.application.util.view

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.helpers.FileTrack
import app.ui.helpers.Track
import app.ui.helpers.UriTrack
import core.AudioRecorder
import core.RecorderSettings
import driver.ErrorResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import schedulers.SchedulerProvider

/**
 * The player/recorder view's model: its mode, the track it plays, and the recording it makes,
 * with the timer and level streams the view shows.
 */
class RecorderController(
    private val recorder: AudioRecorder,
    private val settings: RecorderSettings,
    private val schedulers: SchedulerProvider
) {
    /**
     * Mutable timings in milliseconds and shared handles; while player is null, tracks are only
     * stored and emitted.
     */
    class State {
        var recorderUpdatePeriod = 100L
        /**
         * 7,200,000 ms is two hours; the first tick at or past it stops the recording.
         */
        var maxRecordingLength = 7_200_000L
        var minRecordingLength = 5_000L
        var playerUpdatePeriod = 100L
        var recordingFile: File? = null
        var player: ExoPlayer? = null
        var track: Track? = null
    }

    val state = State()
    /** The view starts recording-ready, as its defaults say when no mode is chosen yet. */
    val modeState: BehaviorSubject<PlayerRecorderView.Mode> = BehaviorSubject.createDefault(PlayerRecorderView.Mode.RECORDER)
    val recordingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val recordingTime: BehaviorSubject<Long> = BehaviorSubject.createDefault(0L)
    /**
     * Has no default, so subscribers get nothing until the first setTrack and then the latest
     * track.
     */
    private val tracks = BehaviorSubject.create<Track>()
    /**
     * Does not replay, so a subscriber gets only amplitudes measured after it subscribes.
     */
    private val levels = PublishSubject.create<Int>()
    private var ticker: Disposable? = null

    val modeDriver: ErrorResult = ErrorResult(modeState.map<Any> { it })
    val trackDriver: ErrorResult = ErrorResult(tracks.map<Any> { it })
    val levelDriver: ErrorResult = ErrorResult(levels.map<Any> { it })

    fun setMode(mode: PlayerRecorderView.Mode) = modeState.onNext(mode)

    /** The finished recording; null while none is made or one is still running. */
    fun getRecordingFile(): File? = state.recordingFile?.takeIf { recordingState.value == false }

    fun setTrack(track: Track) {
        state.track = track
        // Only UriTrack and FileTrack give a URI; any other track is stored and emitted but never
        // loaded into the player.
        val uri = when (track) {
            is UriTrack -> track.url
            is FileTrack -> track.file.toURI().toString()
            else -> null
        }
        state.player?.takeIf { uri != null }?.run {
            setMediaItem(MediaItem.fromUri(uri!!))
            prepare()
        }
        tracks.onNext(track)
    }

    fun toggleRecording() {
        if (recordingState.value == true) stopRecording() else startRecording()
    }

    private fun startRecording() {
        val file = File(settings.directory, "recording-${System.currentTimeMillis()}.m4a")
        // Runs before any state changes, so if it throws, recordingFile and recordingState stay as
        // they were.
        recorder.start(file)
        state.recordingFile = file
        val startedAt = System.currentTimeMillis()
        recordingTime.onNext(0L)
        recordingState.onNext(true)
        // Ticks on the background scheduler and emits on the main one.
        ticker = Observable.interval(state.recorderUpdatePeriod, TimeUnit.MILLISECONDS, schedulers.background())
            .observeOn(schedulers.main())
            .subscribe {
                val time = System.currentTimeMillis() - startedAt
                recordingTime.onNext(time)
                levels.onNext(recorder.amplitude)
                // Example: with 100 ms ticks, the tick that measures 7,200,000 ms or more stops
                // the recording from inside the ticker.
                if (time >= state.maxRecordingLength) stopRecording()
            }
    }

    private fun stopRecording() {
        // Disposed first, so no tick emits after the recorder stops.
        ticker?.dispose()
        recorder.stop()
        recordingState.onNext(false)
        // Without a file, the mode and the track stay unchanged.
        val file = state.recordingFile ?: return
        setMode(PlayerRecorderView.Mode.PLAYER)
        setTrack(FileTrack(file))
    }
}
