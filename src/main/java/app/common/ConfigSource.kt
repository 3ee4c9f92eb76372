package app.common

/** What the screens ask about the device they run on. */
interface ConfigSource {
    fun isTablet(): Boolean
}
