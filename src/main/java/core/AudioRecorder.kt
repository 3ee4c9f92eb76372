package core

import android.media.MediaRecorder
import java.io.File

/** Records the microphone to an AAC file, one recording at a time. */
class AudioRecorder {
    private var recorder: MediaRecorder? = null

    /** The loudest level since the last read, 0 when nothing is recording. */
    val amplitude: Int
        get() = recorder?.maxAmplitude ?: 0

    fun start(file: File) {
        @Suppress("DEPRECATION")
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.path)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    fun stop() {
        recorder?.run {
            // A recording stopped at once has no data, and stop() throws then; the file is kept.
            runCatching { stop() }
            release()
        }
        recorder = null
    }
}
