package cache

/** What screens keep of their state while the app runs (a scroll position), by screen name. */
object ScreenStateCache {

    @JvmField
    val holder = Holder()

    class Holder {
        @JvmField
        var entries: Map<String, Any>? = null
    }
}
