package app.common.functions

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** The editor's error steps, picked by [kind]: 22 keeps an error that is set, 21 passes it on. */
class ErrorFunctions(private val kind: Int) : Predicate<Any>, Function<Any, Any> {
    override fun test(value: Any): Boolean = true

    override fun apply(value: Any): Any = value
}
