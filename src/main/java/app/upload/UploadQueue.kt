package app.upload

import app.attachments.UploadTask

/** The reply uploads under way; while one is active the assignment screen takes no back press. */
class UploadQueue {
    private val tasks = ArrayDeque<UploadTask>()

    val activeUpload: UploadTask? get() = tasks.firstOrNull()

    fun add(task: UploadTask) = tasks.addLast(task)

    fun remove(task: UploadTask) = tasks.remove(task)
}
