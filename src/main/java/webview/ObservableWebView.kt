package webview

/** The expandable HTML view's name for the web view that tells its size changes. */
typealias ObservableWebView = HtmlWebView
