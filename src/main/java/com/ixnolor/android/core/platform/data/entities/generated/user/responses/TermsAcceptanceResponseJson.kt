/*
 * Holds only a success flag, false by default.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

class TermsAcceptanceResponseJson {
    @JvmField var success: Boolean = false
}
