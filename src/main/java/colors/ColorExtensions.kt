package colors

import android.content.res.ColorStateList

/** A colour state list holding this one colour for every state. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
