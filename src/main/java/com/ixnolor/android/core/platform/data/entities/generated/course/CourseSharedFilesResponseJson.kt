/*
 * Wraps a nullable, read-only list of shared files.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

class CourseSharedFilesResponseJson {
    @JvmField var files: List<SharedFileJson>? = null
}
