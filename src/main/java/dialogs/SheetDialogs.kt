/*
 * Offers one static entry point for bottom sheets that hands a sheet's content, header, colours,
 * sizing and behaviour flags to sheets.showSheet. Nothing is computed or checked here. All
 * eighteen arguments reach that call unchanged and in the same order, and its result is returned
 * as is, null included.
 */
package dialogs

import app.attachments.LazyViewModelHolder
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import sheet.SheetHeader
import sheet.SheetState
import sheet.SheetView
import ui.sheet.SheetAnimator

/** Bottom sheets shown through the app's sheet presenter (see sheets.showSheet). */
object SheetDialogs {

    @JvmStatic
    fun showSheet(
        presenter: LazyViewModelHolder,
        content: SheetView,
        header: SheetHeader?,
        backgroundColor: Int?,
        backgroundTint: Int?,
        overlayOpacity: Float,
        bottomPaddingOverride: Int?,
        margin: Float,
        maxWidth: Float?,
        sheet: DefaultSheetView?,
        state: SheetState?,
        fullWidth: Boolean,
        forceFullHeight: Boolean,
        animator: SheetAnimator?,
        closeButtonEnabled: Boolean,
        forceDisallowTouchEvents: Boolean,
        isDefaultBackground: Boolean,
        mask: Int,
    ): DefaultSheetView? = sheets.showSheet(
        presenter, content, header, backgroundColor, backgroundTint, overlayOpacity, bottomPaddingOverride, margin,
        maxWidth, sheet, state, fullWidth, forceFullHeight, animator, closeButtonEnabled, forceDisallowTouchEvents,
        isDefaultBackground, mask
    )
}
