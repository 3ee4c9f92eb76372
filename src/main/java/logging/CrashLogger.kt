package logging

/**
 * The crash reporter's log: breadcrumbs of what the user did, and non-fatal errors. The one the
 * app runs with is kept in [instance] when it is created.
 */
interface CrashLogger {

    fun logInfo(text: String?)

    fun reportError(throwable: Any?, message: String?)

    companion object {
        var instance: CrashLogger? = null
    }
}
