package sheet

/** A header shown above a sheet's scrolling content. */
interface SheetHeader : SheetView {

    /** Whether the header takes the sheet's whole height. */
    fun isExpanded(): Boolean

    /** Called when the sheet showing this header is dismissed. */
    fun onDismiss()
}
