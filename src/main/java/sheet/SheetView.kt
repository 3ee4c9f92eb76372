package sheet

import android.view.View
import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** Content shown inside a [DefaultSheetView]. */
interface SheetView {

    /** The view placed in the sheet. */
    fun getView(): View

    /** Called when the view has been placed in [sheet], before the sheet is shown. */
    fun bindView(sheet: DefaultSheetView)

    /** Called when [sheet] has finished showing or hiding; read [DefaultSheetView.isShowing]. */
    fun onStateChanged(sheet: DefaultSheetView)
}
