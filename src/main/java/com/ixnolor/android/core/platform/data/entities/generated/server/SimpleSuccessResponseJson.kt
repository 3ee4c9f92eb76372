/*
 * Generic result with a success flag, false by default, and an optional message.
 */
package com.ixnolor.android.core.platform.data.entities.generated.server

class SimpleSuccessResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var message: String? = null
}
