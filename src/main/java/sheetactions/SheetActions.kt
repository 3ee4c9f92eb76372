@file:JvmName("SheetActions")

package sheetactions

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** Closes the sheet with its animation. */
fun DefaultSheetView.dismissSheet() {
    hide(true, null)
}
