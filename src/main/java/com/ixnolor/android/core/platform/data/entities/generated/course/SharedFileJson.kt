/*
 * Holds one shared file's fields. id is non-null and defaults to 0, and the rest start as null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

class SharedFileJson {
    @JvmField var id: Int = 0
    @JvmField var name: String? = null
    @JvmField var url: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var size: Long? = null
    @JvmField var courseId: Int? = null
    @JvmField var courseName: String? = null
    @JvmField var uploadedAt: Long? = null
}
