/*
 * Reads a process stream line by line as UTF-8, runs each line through the LogLineSteps stages,
 * drops ignored lines and hands the rest to the shared sink.
 */
package app.diagnostics

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import app.tasks.SharedTaskHandler

/**
 * Nothing is read until the returned sequence is iterated.
 */
internal fun streamLineSequence(
    stream: InputStream,
    sink: SharedTaskHandler,
) = sequence {
    val processOutput = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
    // useLines closes the reader when the lines are used up or an exception escapes.
    processOutput.useLines { lines ->
        Bg.f_2(Bg.f_2(lines, LogLineSteps.prepare, 0), LogLineSteps.select, 1)
            .filterNot(LogLineSteps.isIgnored)
            // every line that is passed on is also collected in the sink's buffer
            .onEach(sink.builder::appendLine)
            .forEach { buffer ->
                with(sink) { flushBuffer(buffer) }
            }
    }
}
