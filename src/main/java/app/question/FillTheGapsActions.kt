package app.question

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView

/** What the fill-the-gaps page does with its compiled text: shows it in the question view. */
class FillTheGapsActions(private val page: QuestionFillTheGapsFragment) {

    fun render(view: ExpandableHtmlView, html: String) {
        view.html = html
    }
}
