package utils

/** The text of [group] in the first match of [pattern], or null when nothing matches. */
fun String.findGroup(pattern: String, group: Int, options: Set<RegexOption>): String? =
    Regex(pattern, options).find(this)?.groups?.get(group)?.value
