package app.mappers

import common.SearchState

/**
 * The comment screen's small stream steps, picked by [kind]: 15 and 19 keep an optional that holds
 * a value, 16 and 20 take that value out, 17 keeps an error that is set and 18 passes it on.
 */
class MappingFunction<R>(private val kind: Int) : Function1<Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): R = when (kind) {
        15, 19 -> ((value as SearchState).value != null) as R
        16, 20 -> (value as SearchState).value as R
        17 -> (value != null) as R
        else -> value as R
    }
}
