package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.ixnolor.android.core.domain.entities.unit.UnitUpdateAssignmentReplyType
import com.ixnolor.android.core.domain.entities.unit.UnitUpdateStatus

class UnitUpdateJson {
    @JvmField var unitId: Int = 0
    @JvmField var courseId: Int = 0
    @JvmField var timeStart: Long = 0
    @JvmField var timeEnd: Long = 0
    @JvmField var duration: Long? = null
    @JvmField var attemptCount: Int? = null
    @JvmField var lastSync: Long? = null
    @JvmField var status: UnitUpdateStatus? = null
    @JvmField var score: Float? = null
    @JvmField var extra: ExtraJson? = null
    @JvmField var questionsAnswers: List<QuestionUpdateJson>? = null
    @JvmField var replyType: UnitUpdateAssignmentReplyType? = null
    @JvmField var reply: String? = null
    @JvmField var attachmentId: Int? = null
}
