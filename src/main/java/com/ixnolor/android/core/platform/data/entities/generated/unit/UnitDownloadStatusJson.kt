package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum

class UnitDownloadStatusJson {
    @JvmField var id: Int = 0
    @JvmField var courseId: Int = 0
    @JvmField var downloadable: Boolean = false
    @JvmField var video: Boolean = false
    @JvmField var html: Boolean = false
    @JvmField var status: UnitDownloadStatusEnum = UnitDownloadStatusEnum.not_downloaded
    @JvmField var index: Int = 0
    @JvmField var sequence: Int = 0
    @JvmField var quizVersion: Int? = null
    @JvmField var scormRetry: Boolean = false
    @JvmField var filePath: String? = null

    /** Units are stored in one folder per course. */
    val groupId: Int get() = courseId

    val unitId: Int get() = id
}
