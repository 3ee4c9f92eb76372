package app.sso

import app.attachments.SheetClickListener
import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/**
 * Finishes showing [sheet]: its card lays out again, a tap beside it hides it when it is
 * [dismissable], and its content and show listener are told.
 */
class ShowCallback(private val sheet: DefaultSheetView, private val dismissable: Boolean) {

    /** [animated] tells whether the sheet slid in or appeared at once. */
    fun onResult(animated: Boolean) {
        sheet.binding.sheetLayout.setFreezeLayout(false)
        sheet.binding.root.setOnClickListener(if (dismissable) SheetClickListener(sheet, 1) else null)
        sheet.onShown()
    }
}
