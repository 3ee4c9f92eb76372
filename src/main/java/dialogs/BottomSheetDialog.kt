package dialogs

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/** A sheet as its dismiss step sees it: the step can swap the sheet's dismiss listener. */
class BottomSheetDialog(@JvmField val sheet: DefaultSheetView) {
    fun setOnDismissListener(listener: (() -> Unit)?) = sheet.setOnDismissListener(listener)
}
