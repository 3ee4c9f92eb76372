package cache

/** What screens keep of their state while the app runs (a scroll position), by screen name. */
object ScreenStateCache {

    /** The one holder (SavedStateSlots.holder), which the profile reads back after a theme change. */
    @JvmField
    val holder = app.savedstate.SavedStateSlots.holder
}
