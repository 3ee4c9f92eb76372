package mappers

import app.discussion.PostsResult
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/**
 * Topic screen steps that keep a value by [kind]: 7 a query passed on after a vote, 9 the first load
 * noted as done.
 */
class CapturingFunction(private val held: Any?, private val kind: Int, private val other: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        9 -> {
            (held as Ref.BooleanRef).element = false
            Observable.just(PostsResult(null))
        }
        else -> value
    }
}
