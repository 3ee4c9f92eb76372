package app.ui

/**
 * A button of a message dialog: its label, a tag that tells the presenter's click listener which
 * button it was, and whether it is drawn in bold as the suggested choice.
 */
data class DialogButton @JvmOverloads constructor(
    val text: CharSequence,
    val tag: String? = null,
    val isEmphasized: Boolean = false
) {
    /** The tag, under the name the test screen gives it. */
    val id: String? get() = tag
}
