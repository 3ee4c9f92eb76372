/*
 * Holds one video's source string and its optional list of caption entries; both start null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class UnitVideoSourceJson {
    @JvmField var source: String? = null
    @JvmField var captions: List<CaptionsEntryJson>? = null
}
