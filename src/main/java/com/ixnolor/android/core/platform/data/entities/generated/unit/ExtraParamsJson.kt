/*
 * Wraps the SCORM details that CourseUnitJson.access carries.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class ExtraParamsJson {
    @JvmField var details: ScormJson? = null
}
