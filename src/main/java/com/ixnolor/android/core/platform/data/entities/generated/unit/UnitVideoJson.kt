/*
 * Holds two optional video sources for a unit, primary and secondary; both start null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitVideoJson {
    @JvmField var primaryContent: UnitVideoSourceJson? = null
    @JvmField var secondaryContent: UnitVideoSourceJson? = null
}
