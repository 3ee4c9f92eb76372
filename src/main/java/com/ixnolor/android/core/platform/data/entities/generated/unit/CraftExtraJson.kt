/*
 * Three nullable strings: a state code, a state and a status.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class CraftExtraJson {
    @JvmField var stateCode: String? = null
    @JvmField var state: String? = null
    @JvmField var status: String? = null
}
