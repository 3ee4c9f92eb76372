package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.data.realm.RealmUnitDownload
import app.model.UnitDownloadState
import com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum

/**
 * A unit's new download record as the downloader fills it in (UnitContentDownloader.createUnitStatus);
 * [toRecord] is the row that is stored.
 */
class UnitDownloadStatusJson private constructor(private val record: RealmUnitDownload) : UnitDownloadState by record {
    constructor() : this(RealmUnitDownload())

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
    override fun getGroupId(): Int = courseId

    override fun getUnitId(): Int = id

    override fun getStoredUnitId(): Int = id

    override fun getStatus(): UnitDownloadStatusEnum = status

    override fun getFilePath(): String? = filePath

    /** The record to store: its unit, course, place in the course and in the queue, status and folder. */
    fun toRecord(): RealmUnitDownload {
        record.setUnitId(id)
        record.setGroupId(courseId)
        record.setSupportsDownloadableContent(downloadable)
        record.setOrderWithinCourse(index)
        record.setRetryCount(sequence)
        record.setStatus(status)
        record.setRequiresPostProcessing(html)
        record.setFilePath(filePath)
        return record
    }
}
