/*
 * Holds the terms text and whether they were accepted; both are nullable.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user.responses

class TermsResponseJson {
    @JvmField var terms: String? = null
    @JvmField var accepted: Boolean? = null
}
