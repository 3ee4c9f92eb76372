package listeners

/** A listener that does nothing: it replaces one that must no longer run (kind tells the callers apart). */
class SimpleCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
