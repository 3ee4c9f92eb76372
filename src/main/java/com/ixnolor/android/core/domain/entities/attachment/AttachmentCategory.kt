/*
 * Attachment categories: assignment, discussion, message or testevidence.
 */
package com.ixnolor.android.core.domain.entities.attachment

enum class AttachmentCategory {
    assignment,
    discussion,
    message,
    testevidence
}
