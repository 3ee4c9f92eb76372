@file:JvmName("SheetActions")

package sheetactions

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** Closes the sheet with its animation. */
fun DefaultSheetView.dismissSheet() {
    hide(true, null)
}

/**
 * Hides [sheet] as [DefaultSheetView.hide] does; [mask] bit 1 gives [animate] its default (animated)
 * and bit 2 gives [onHidden] its default (no callback). Whether the sheet was showing.
 */
fun hideSheet(sheet: DefaultSheetView, animate: Boolean, onHidden: (() -> Unit)?, mask: Int): Boolean =
    sheet.hide(if (mask and 1 != 0) true else animate, if (mask and 2 != 0) null else onHidden)
