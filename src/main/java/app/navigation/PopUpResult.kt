package app.navigation

/** What a page's request for a new window came to: only [PopUpCreated] opens it (the chrome client of CoreUtils.setupWebView). */
open class PopUpResult

class PopUpCreated : PopUpResult()

/** The result of a request for a new window that opened none. */
object RealmList {
    @JvmField
    val defaultValue = PopUpResult()
}
