package factories

/** Two loads' progress as one ([kind] 2): loading while either loads. */
class ProgressCombiner(private val kind: Int) : (Boolean, Boolean) -> Boolean {
    override fun invoke(first: Boolean, second: Boolean): Boolean = first || second
}
