package app.question

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView

/** What the fill-the-gaps page does with its compiled text: shows it in the question view, whose gaps call the page's bridge. */
class FillTheGapsActions(private val page: QuestionFillTheGapsFragment) {

    fun render(view: ExpandableHtmlView, html: String) {
        // The page's script opens a gap through Android.openGap, so the bridge is added before the page loads.
        view.jsInterfaces[page.viewModel] = "Android"
        view.html = html
    }
}
