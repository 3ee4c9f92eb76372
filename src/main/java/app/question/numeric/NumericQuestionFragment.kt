package app.question.numeric

import androidx.annotation.LayoutRes
import app.question.BaseQuestionFragment

/** A page for a question answered by a number; no question type of this app shows one. */
abstract class NumericQuestionFragment(@LayoutRes layoutId: Int) : BaseQuestionFragment(layoutId) {
    companion object {
        /** The page's delegated properties, as the layout watchers read them. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
