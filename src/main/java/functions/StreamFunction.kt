package functions

import io.reactivex.rxjava3.core.ObservableSource

/** Gives the same [stream] for every value (kind tells the callers apart). */
class StreamFunction(private val kind: Int, private val stream: ObservableSource<*>) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = stream
}
