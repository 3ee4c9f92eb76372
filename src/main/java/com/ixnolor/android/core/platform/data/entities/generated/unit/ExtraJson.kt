/*
 * Extra data of a UnitUpdateJson: optional SCORM and craft parts.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ExtraJson {
    @JvmField var scorm: ScormExtraJson? = null
    @JvmField var craft: CraftExtraJson? = null
}
