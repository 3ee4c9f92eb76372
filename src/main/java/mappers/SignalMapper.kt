package mappers

import io.reactivex.rxjava3.functions.Function

/** Any value as a bare signal. */
class SignalMapper(private val kind: Int) : Function<Any, Unit> {

    override fun apply(value: Any) = Unit
}
