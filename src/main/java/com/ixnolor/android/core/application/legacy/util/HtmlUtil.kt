/*
 * Pairs a display Type, EXPANDABLE by default, with optional text.
 */
package com.ixnolor.android.core.application.legacy.util

class HtmlUtil @JvmOverloads constructor(private val type: Type = Type.EXPANDABLE, private val text: String? = null) {
    @Suppress("unused")
    enum class Type {
        EXPANDABLE,
        NO_PADDING
    }

}
