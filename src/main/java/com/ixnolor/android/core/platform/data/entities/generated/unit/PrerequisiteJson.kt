/*
 * An id, name and integer value, as listed in UnitRulesJson's rule and attempt items.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class PrerequisiteJson {
    @JvmField var id: Int? = null
    @JvmField var name: String? = null
    @JvmField var value: Int? = null
}
