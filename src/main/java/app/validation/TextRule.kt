package app.validation

/**
 * A rule a text field's value must meet. A rule built on a parent first applies the parent's
 * [step] chain: a step that gives a Boolean accepts or rejects the text, one that gives a String
 * hands that text on to the next step (a trimmed username, for example).
 */
class TextRule(private val parent: TextRule?, private val step: (String) -> Any) {

    /** Whether [text] meets this rule and every rule it is built on. */
    fun isValid(text: String): Boolean = apply(text) != null

    /** The text after every step, or null when a step rejects it. */
    fun apply(text: String): String? {
        val input = parent?.apply(text) ?: if (parent == null) text else return null
        return when (val result = step(input)) {
            is Boolean -> if (result) input else null
            is String -> result
            else -> input
        }
    }

    companion object {
        /** Any text, empty included. */
        @JvmField
        val OPTIONAL = TextRule(null) { true }

        /** A text with something in it. */
        @JvmField
        val REQUIRED = TextRule(null) { text -> text.isNotEmpty() }
    }
}
