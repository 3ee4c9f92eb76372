package services

/** The web view helper, as the expandable HTML view's model names it (webview.WebViewUtil). */
interface Router
