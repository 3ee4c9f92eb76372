/*
 * An assignment answer, given as a structured reply, an answer id and answer text.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

class AssignmentJson {
    @JvmField var answer: AssignmentReplyJson? = null
    @JvmField var answerId: Long? = null
    @JvmField var answerText: String? = null
}
