/*
 * Builds a new UnitUpdateDb from a UnitUpdate, copying each property unless its column name
 * appears in qFields. Enum-like fields become text, and nested questions and extra data are turned
 * into their stored classes.
 */
package app.util

import converters.Converters
import questionmapping.QuestionMapper
import unitdb.QuestionUpdateDb
import unitdb.UnitExtraDb
import unitdb.UnitExtraDetailsDb
import unitdb.UnitProgressStateDb
import app.data.realm.UnitUpdateDb
import unitmodels.QuestionUpdate
import app.model.UnitUpdate

/**
 * Another version's mapping of a unit update to its stored form, moved here from ViewUtilsBase
 * unchanged: it writes columns (course_id, totaltime, reply, attachment_id, extra) that the stored
 * unit update here does not have, and nothing calls it. It stays out of the build (README).
 */
object ViewUtilsBaseUnitUpdate {

        /**
         * qFields lists the columns to skip, not the ones to keep. Null copies every column. With
         * qFields = ["score", "reply"], score and reply keep the defaults of a new UnitUpdateDb,
         * and the other nine properties are copied.
         */
        @JvmStatic
        fun toUnitUpdateDb(question: UnitUpdate, qFields: List<String>?): UnitUpdateDb {
            val qBuilder = UnitUpdateDb()
            if (qFields == null || !qFields.contains("id")) {
                qBuilder.id = question.id
            }
            if (qFields == null || !qFields.contains("course_id")) {
                qBuilder.courseId = question.courseId
            }
            if (qFields == null || !qFields.contains("time")) {
                qBuilder.time = question.time
            }
            if (qFields == null || !qFields.contains("totaltime")) {
                qBuilder.totalTime = question.totalTime
            }
            if (qFields == null || !qFields.contains("status")) {
                // Status is stored as its toString() text; replyType further down is stored the
                // same way.
                qBuilder.status = question.status.toString()
            }
            if (qFields == null || !qFields.contains("score")) {
                qBuilder.score = question.score
            }
            // Each question is passed to QuestionMapper.toDbModel with a null field list and then
            // cast to QuestionUpdateDb, so any other result type throws. The target list is
            // cleared in every case, so a null questions list leaves it empty.
            if (qFields == null || !qFields.contains("questions")) {
                val qs: List<QuestionUpdate>? = question.questions
                (qs?.map { QuestionMapper.toDbModel(it, null) })?.toMutableList().let { qb ->
                    qBuilder.questions.clear()
                    if (qb != null) {
                        qBuilder.questions.addAll(qb.map { it as QuestionUpdateDb })
                    }
                }
            }
            if (qFields == null || !qFields.contains("extra")) {
                // A null extra stores null. Otherwise a new UnitExtraDb gets details from
                // Converters.toDetailsDb, which the as? cast turns into null unless it is a
                // UnitExtraDetailsDb. It also gets a new UnitProgressStateDb carrying the same
                // value and state, or null when progressState is null.
                qBuilder.extra = question.extra?.let { e ->
                    val ee = UnitExtraDb()
                    ee.setDetails(e.details?.let { Converters.toDetailsDb(it, null) } as? UnitExtraDetailsDb)
                    ee.setProgressState(
                        e.progressState?.let { ef ->
                            UnitProgressStateDb().also { it.value = ef.value; it.state = ef.state }
                        }
                    )
                    ee
                }
            }
            if (qFields == null || !qFields.contains("reply_type")) {
                qBuilder.replyType = question.replyType.toString()
            }
            if (qFields == null || !qFields.contains("reply")) {
                qBuilder.reply = question.reply
            }
            if (qFields == null || !qFields.contains("attachment_id")) {
                qBuilder.attachmentId = question.attachmentId
            }
            return qBuilder
        }
}
