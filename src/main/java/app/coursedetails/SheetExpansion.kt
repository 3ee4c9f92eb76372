package app.coursedetails

import com.ixnolor.android.core.application.util.impl.DefaultSheetView

/**
 * Opens a showing sheet in full: the card is put back in place at the top of its content and takes
 * the sheet's whole height. A hidden sheet stays hidden.
 */
fun DefaultSheetView.expand() {
    if (!isShowing) return
    resetSheetState()
    forceFullHeight = true
    requestLayout()
}
