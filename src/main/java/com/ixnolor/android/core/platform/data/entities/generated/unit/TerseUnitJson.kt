/*
 * A minimal reference: id and name only.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class TerseUnitJson {
    @JvmField var id: Int? = null
    @JvmField var name: String? = null
}
