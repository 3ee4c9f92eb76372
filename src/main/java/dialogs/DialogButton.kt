package dialogs

/** A dialog button as the profile's Java steps make it: label, style, tag, bold or not. */
class DialogButton(
    @JvmField val text: CharSequence,
    @JvmField val style: Int,
    @JvmField val tag: String?,
    @JvmField val isEmphasized: Boolean,
) {
    /** The button the dialog shows. */
    fun toButton(): app.ui.DialogButton = app.ui.DialogButton(text, tag, isEmphasized)
}
