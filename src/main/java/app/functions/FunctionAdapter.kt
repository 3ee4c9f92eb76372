package app.functions

import io.reactivex.rxjava3.functions.Function

/** A Kotlin function used where RxJava takes a mapping [Function]; [kind] 24 is its only use. */
class FunctionAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : Function<Any, Any> {
    override fun apply(value: Any): Any = function.invoke(value)!!
}
