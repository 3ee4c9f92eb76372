/*
 * Assignment reply kinds for a unit update: textbox or file.
 */
package com.ixnolor.android.core.domain.entities.unit

enum class UnitUpdateAssignmentReplyType {
    textbox, file
}
