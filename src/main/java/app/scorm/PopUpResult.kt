package app.scorm

/** What a page's request for a new window came to: only [PopUpCreated] opens it (the chrome client of CoreUtils.setupWebView). */
open class PopUpResult

class PopUpCreated : PopUpResult()
