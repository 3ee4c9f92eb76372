package listeners

/** A dismiss listener that does nothing: it replaces one that must no longer run (kind tells the callers apart). */
class SheetDismissListener(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

typealias SimpleCallback = SheetDismissListener
