package sheets

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

object SheetActions {
    /** Hides [sheet], then runs [onHidden]; bit 1 of [defaults] slides it out whatever [animate] says. */
    @JvmStatic
    fun close(sheet: DefaultSheetView, animate: Boolean, onHidden: (() -> Unit)?, defaults: Int): Boolean =
        sheet.hide(if ((defaults and 1) != 0) true else animate, onHidden)
}
