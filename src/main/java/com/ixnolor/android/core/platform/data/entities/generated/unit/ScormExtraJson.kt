/*
 * SCORM progress data: status, labels, a key, group type and position, plus lists of objectives
 * and interactions.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ScormExtraJson {
    @JvmField var status: String? = null
    @JvmField var description: String? = null
    @JvmField var label: String? = null
    @JvmField var key: String? = null
    @JvmField var groupType: String? = null
    @JvmField var position: Int? = null
    @JvmField var objectives: MutableList<ObjectivesJson>? = null
    @JvmField var interactions: MutableList<InteractionsJson>? = null
}
