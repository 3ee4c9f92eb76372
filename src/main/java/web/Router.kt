package web

/** The question pages' name for the web view helper Koin holds. */
typealias Router = webview.WebViewUtil
