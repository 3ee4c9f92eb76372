package app.diagnostics

import java.util.regex.Pattern

internal fun stackFrameSequence(report: StackTraceReport) = sequence {
    // captures the whole frame and the source location inside its parentheses
    val p = Pattern.compile(" {2}at (.*\\((.*)\\))")
    val m = p.matcher(report.trace)
    // A failure while matching ends the sequence quietly; frames already yielded remain delivered.
    runCatching {
        while (m.find()) {
            val frame = String.format("\t at %s\n", m.group(1))
            yield(Pair(frame, m.group(2)))
        }
    }
}
