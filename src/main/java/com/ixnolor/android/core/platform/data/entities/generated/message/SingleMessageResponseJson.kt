/*
 * A single message response; success stays false unless set.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message

class SingleMessageResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var message: MessageJson? = null
}
