/*
 * Holds a unit's header text, read through CourseUnitJson.baseInfo.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class CraftJson {
    @JvmField var headerText: String? = null
}
