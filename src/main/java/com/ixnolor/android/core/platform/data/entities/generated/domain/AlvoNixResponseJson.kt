/*
 * A list of domain users alongside a separate total count.
 */
package com.ixnolor.android.core.platform.data.entities.generated.domain

class AlvoNixResponseJson {
    @JvmField var users: List<DomainUserJson>? = null
    @JvmField var total: Int? = null
}
