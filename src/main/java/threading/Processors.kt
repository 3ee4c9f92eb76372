package threading

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread after what it is doing now. */
object Processors {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
