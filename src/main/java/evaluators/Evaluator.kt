package evaluators

/** Decides from a step's result whether the flow goes on. */
interface Evaluator {
    fun handleResult(obj: Any?): Boolean
}
