package dragdrop

import android.webkit.JavascriptInterface
import app.messages.DispatchFunction
import draganddrop.WebViewPresenter

/** What the drag-and-drop page's script calls as `Android`: the pairs the learner has made. */
class DragAndDropBridge(page: WebViewPresenter) {

    private val onPairs = DispatchFunction(9, page)

    /** [json] is `[[first, second], …]`; it reaches the page on the main thread. */
    @JavascriptInterface
    fun idPairsUpdatedByUser(json: String) {
        onPairs.invoke(json)
    }
}
