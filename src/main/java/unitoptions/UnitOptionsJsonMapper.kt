/*
 * Copies each stored question setting, field by field, into a new UnitOptionsJson, the form the
 * server takes, and returns it without changing the receiver.
 */
package unitoptions

import app.model.QuestionSettings
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitOptionsJson

/** Stored question settings as the server's JSON (AppUtils.toQuestionJson). */
fun QuestionSettings.toUnitOptionsJson(): UnitOptionsJson = UnitOptionsJson().also {
    // Each line sets the JSON field of the same name from this object. A setting added to both
    // types needs its own line here, or the JSON keeps that field's initial value.
    it.isPublished = isPublished
    it.isTimed = isTimed
    it.timeLimit = timeLimit
    it.isShuffled = isShuffled
    it.showAnswersWhen = showAnswersWhen
    it.repeatableWhen = repeatableWhen
    it.isLocked = isLocked
    it.isOptional = isOptional
    it.isRetryAllowed = isRetryAllowed
    it.maxAttempts = maxAttempts
    it.passMark = passMark
    it.isScored = isScored
    it.isRequired = isRequired
    it.isAnonymous = isAnonymous
    it.isCaseSensitive = isCaseSensitive
    it.isMultiline = isMultiline
    it.minLength = minLength
    it.maxLength = maxLength
    it.points = points
    it.weight = weight
    it.titleText = titleText
    it.subtitleText = subtitleText
    it.instructions = instructions
    it.hint = hint
    it.placeholder = placeholder
    it.explanation = explanation
    it.feedback = feedback
    it.prompt = prompt
    it.imageUrl = imageUrl
    it.referenceUrl = referenceUrl
}
