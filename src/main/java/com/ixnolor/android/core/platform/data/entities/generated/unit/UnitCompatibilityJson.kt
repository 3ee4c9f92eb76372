/*
 * Holds only a mode string.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitCompatibilityJson {
    @JvmField var mode: String? = null
}
