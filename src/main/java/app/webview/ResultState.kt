package app.webview

/** What the self-contained web screen shows after an event: an error, or whether it is still loading. */
class ResultState(val error: Throwable?, val isLoading: Boolean)
