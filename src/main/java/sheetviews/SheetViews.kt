package sheetviews

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** Sheets closed as the pages ask. */
object SheetViews {

    /**
     * Hides [sheet]; bit 1 of [mask] takes the default (animated) for [animate], bit 2 the default
     * (none) for [onHidden].
     */
    @JvmStatic
    fun dismiss(sheet: DefaultSheetView, animate: Boolean, onHidden: (() -> Unit)?, mask: Int): Boolean =
        sheet.hide(if (mask and 1 != 0) true else animate, if (mask and 2 != 0) null else onHidden)
}
