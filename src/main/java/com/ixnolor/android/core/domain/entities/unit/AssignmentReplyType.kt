/*
 * Assignment reply kinds: textbox, file, or unknown.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class AssignmentReplyType {
    textbox, file, unknown
}
