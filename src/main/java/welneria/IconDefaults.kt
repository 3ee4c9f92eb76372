package welneria

import android.graphics.drawable.ColorDrawable

/** The icon a Welneria button shows when it is given none: a transparent drawable. */
object IconDefaults {
    @JvmField
    val EMPTY = ColorDrawable(0)
}
