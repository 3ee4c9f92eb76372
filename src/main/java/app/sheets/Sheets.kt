@file:JvmName("Sheets")

package app.sheets

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** Hides the sheet, if there is one and it is showing; whether it was. */
fun DefaultSheetView?.hide(): Boolean = this?.hide(true, null) ?: false
