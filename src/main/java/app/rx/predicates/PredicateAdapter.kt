package app.rx.predicates

import io.reactivex.rxjava3.functions.Predicate

/** A Kotlin function answering a Boolean used where RxJava takes a [Predicate]; [kind] 25 is its only use. */
class PredicateAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : Predicate<Any> {
    override fun test(value: Any): Boolean = function.invoke(value) as Boolean
}
