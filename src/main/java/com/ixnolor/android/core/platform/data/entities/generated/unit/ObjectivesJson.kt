/*
 * A SCORM objective: id, icon name and statistics as a ScoreJson.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ObjectivesJson {
    @JvmField var id: String? = null
    @JvmField var iconName: String? = null
    @JvmField var statistics: ScoreJson? = null
}
