/*
 * Holds a password reset result: success, false by default, and an optional message.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

class PasswordResetResponseJson {
    @JvmField var success: Boolean = false
    @JvmField var message: String? = null
}
