/*
 * Wraps a list of messages; messages has no @JvmField, so Java uses its getter.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

class MessagesResponseJson {
    var messages: List<MessageJson>? = null
}
