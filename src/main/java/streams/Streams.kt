package streams

import io.reactivex.rxjava3.functions.Function

/** Shared stream steps. */
object Streams {

    /** Any value as a bare signal. */
    @JvmField
    val UNIT_MAPPER: Function<Any, Unit> = Function { Unit }
}
