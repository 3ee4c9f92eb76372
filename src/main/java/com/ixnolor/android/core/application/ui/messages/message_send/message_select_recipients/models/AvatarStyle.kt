package com.ixnolor.android.core.application.ui.messages.message_send.message_select_recipients.models

/**
 * An enumeration to describe the logic on how each avatar should be handled.
 */
enum class AvatarStyle {
    /**
     * Constant names are lower-case, so matching by name with `valueOf` must use exactly these
     * spellings.
     */
    no_avatar,

    from_server,

    local
}
