package app.reply

import app.html.HtmlSheetContent
import app.sheet.showSheet
import app.unit.AssignmentUnitFragment
import app.unit.content
import app.unit.reply
import sheet.SheetState

/** The sheet showing the file the user sent as the assignment's reply. */
object FileReplySheet {

    /** The sheet shown, which the page closes as its own; null when there is nothing to show. */
    fun show(fragment: AssignmentUnitFragment, state: SheetState?): com.ixnolor.android.core.application.util.impl.DefaultSheetView? {
        val context = fragment.context ?: return null
        val reply = fragment.getViewModel().state.content?.assignment?.reply() ?: return null
        // The file's name, linked to its address.
        val name = reply.media?.let { "<a href=\"${it.subtitle}\">${it.title}</a>" } ?: reply.labelText.orEmpty()
        return app.attachments.LazyViewModelHolder().showSheet(content = HtmlSheetContent(name, context), state = state)
    }
}
