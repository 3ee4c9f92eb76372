package threading

import android.os.Handler
import android.os.Looper

/** Runs [block] on the main thread, on a later turn of its loop. */
fun runOnMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post { block() }
}
