package app.question.match

import androidx.annotation.LayoutRes
import app.question.BaseQuestionFragment

/** A page for a question answered by matching its answers; no question type of this app shows one. */
abstract class MatchQuestionFragment(@LayoutRes layoutId: Int) : BaseQuestionFragment(layoutId) {
    companion object {
        /** The page's delegated properties, as the layout watchers read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
