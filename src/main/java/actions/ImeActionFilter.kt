package actions

import io.reactivex.rxjava3.functions.Predicate

/** Takes the keyboard actions listed in [actions] (e.g. EditorInfo.IME_ACTION_GO). */
class ImeActionFilter(private val kind: Int, private val actions: IntArray) : Predicate<Int> {

    override fun test(actionId: Int): Boolean = actionId in actions
}
