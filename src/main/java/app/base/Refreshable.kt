package app.base

/** A unit page that redraws itself when its unit's state changes. */
interface Refreshable {
    fun refresh()
}
