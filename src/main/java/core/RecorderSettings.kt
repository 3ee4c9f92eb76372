package core

import android.content.Context
import java.io.File

/** Where the player/recorder view keeps its recordings: a folder in the app's cache. */
class RecorderSettings(private val context: Context) {
    val directory: File
        get() = File(context.cacheDir, "recordings").apply { mkdirs() }
}
