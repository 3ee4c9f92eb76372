package app.question

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView

// The question page's calls on its question text, in the setter and getter form they are written in.

internal fun ExpandableHtmlView.setOnHeightChanged(listener: () -> Unit) {
    onHeightChanged = listener
}

internal fun ExpandableHtmlView.setEnableTapToExpandContract(enabled: Boolean) {
    enableTapToExpandContract = enabled
}

internal fun ExpandableHtmlView.setHtml(text: String) {
    html = text
}

internal fun ExpandableHtmlView.getContentHeight(): Int = contentHeight
