package app.data.results

/** No request was made: nothing was saved. */
object EmptyResult {
    @JvmField
    val instance: Pair<Boolean, Int?> = Pair(false, null)
}
