/*
 * Message folders: inbox, sent, or all messages.
 */
package com.ixnolor.android.core.domain.entities.message

enum class MessageFolder {
    inbox,
    sent,
    all
}
