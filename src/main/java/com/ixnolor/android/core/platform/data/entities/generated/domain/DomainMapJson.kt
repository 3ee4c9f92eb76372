/*
 * Pairs a display name with a domain string.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

class DomainMapJson {
    @JvmField var name: String? = null
    @JvmField var domain: String? = null
}
