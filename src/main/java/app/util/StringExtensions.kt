package app.util

/**
 * Kotlin's string functions as the Java code calls them (the shapes R8 left, some with their
 * default-argument masks).
 */
object StringExtensions {

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun equalsIgnoreCase(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>, ignoreCase: Boolean, limit: Int): List<String> =
        text.split(*delimiters, ignoreCase = ignoreCase, limit = limit)

    @JvmStatic
    fun splitBy(limit: Int, text: CharSequence, ignoreCase: Boolean, delimiters: CharArray): List<String> =
        text.split(*delimiters, ignoreCase = ignoreCase, limit = limit)

    @JvmStatic
    fun substringFrom(startIndex: Int, text: String): String = text.substring(startIndex)

    /** indexOf with its defaults: bit 2 of [mask] searches from 0, bit 4 case-sensitively. */
    @JvmStatic
    fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(char, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)

    /** The text before the first [delimiter], or all of it when there is none. */
    @JvmStatic
    fun trimAfter(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
