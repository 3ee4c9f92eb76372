package filters

import kotlin.jvm.internal.Ref

/** Lets values through while [first] is set ([kind] 1): only the first load's. */
class FirstEmissionFilter(private val first: Ref.BooleanRef, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = first.element
}
