package storage

import logging.CrashLogger
import java.io.File

/**
 * A crash logger that also writes its breadcrumbs to a file, so that the trail of the previous
 * run (which may have ended in a crash) can be restored into the crash reporter's log at start.
 */
abstract class PersistentCrashLogger(file: File) : CrashLogger {

    val storage = Breadcrumbs(file)

    /** Puts the breadcrumbs of the previous run, oldest first, into the crash reporter's log. */
    fun restore(lines: List<String>) {
        storage.clear()
        lines.forEach { logPreviousRun(it) }
    }

    protected abstract fun logPreviousRun(line: String)

    protected fun remember(text: String) {
        storage.append(text)
    }

    /** The last [MAX_LINES] breadcrumbs, one a line. */
    class Breadcrumbs(private val file: File) {

        fun read(): List<String> = if (file.exists()) file.readLines() else emptyList()

        fun append(line: String) {
            val lines = (read() + line.replace('\n', ' ')).takeLast(MAX_LINES)
            file.parentFile?.mkdirs()
            file.writeText(lines.joinToString("\n", postfix = "\n"))
        }

        fun clear() {
            file.delete()
        }
    }

    private companion object {
        const val MAX_LINES = 50
    }
}
