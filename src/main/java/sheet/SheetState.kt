package sheet

/**
 * A sheet as the user left it: its scroll position and whether it was showing. A screen keeps it
 * over a configuration change and passes it back when it shows the sheet again.
 */
data class SheetState(val scrollY: Int, val isVisible: Boolean) {
    /** Whether the sheet was open, so it is shown again. */
    fun isOpen(): Boolean = isVisible

    /** Whether the sheet was open, under the name the unit pages give it. */
    fun isExpanded(): Boolean = isVisible

    /** The same as [isOpen], for callers that read it as a property. */
    val isOpen: Boolean
        @JvmName("isOpenState") get() = isVisible

    /** Whether the sheet was open, as the profile screen asks it. */
    @JvmName("wasVisible")
    fun isVisible(): Boolean = isVisible

    /** The scroll position the sheet was left at. */
    fun offset(): Int = scrollY
}
