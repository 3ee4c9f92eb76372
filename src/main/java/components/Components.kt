package components

import relay.EventRelay

// The profile screen's dialog buttons, sheet state and toolbar host under the names it imports.

/** A sheet as the user left it. */
typealias SheetState = sheet.SheetState

/** A dialog button: its label, its style, the tag its click is told apart by, whether it is bold. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun DialogButton(text: CharSequence, style: Int, tag: String?, isEmphasized: Boolean): app.ui.DialogButton =
    app.ui.DialogButton(text, tag, isEmphasized)

/** The screen host's toolbar, and the sign-outs a screen asks of it. */
open class ToolbarController {
    /** The sign-outs asked for (the force sign-out dialog's button). */
    @JvmField val signOutRequests = EventRelay<Unit>()

    fun onNext(value: Unit) = signOutRequests.onNext(value)
}
