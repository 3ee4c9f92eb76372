package testunit

import app.data.realm.QuestionEntity
import app.data.realm.RealmUnitSettings
import app.model.QuestionSettings
import app.model.UnitEntity
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus

/*
 * What the test unit page reads of a stored unit, from its stored options (QuestionSettings). The
 * stored unit and the server's unit JSON hold no password or cooldown: those
 * readings give null, which the page takes as "none".
 */

fun UnitEntity.completionStatus(): UnitCompletionStatus? = completionStatus

fun UnitEntity.testSettings(): TestSettings? = questionSettings?.let(::TestSettings)

/** A locked test asks for its password before it starts. */
fun UnitEntity.passwordEnabled(): Boolean? = questionSettings?.isLocked

/** Whether a timed test shows its timer. */
fun UnitEntity.timerActive(): Boolean? = questionSettings?.isTimerEnabled

/** Seconds until the next attempt may start; nothing stored holds a cooldown. */
fun UnitEntity.cooldownRemaining(): Int? = null

fun UnitEntity.questions(): List<QuestionEntity> = completionSteps.orEmpty().filterIsInstance<QuestionEntity>()

/** The score, in percent: the stored unit keeps the server's score as its rating. */
fun UnitEntity.score(): Float? = rating

/** The score as the server words it; the stored unit keeps none. */
fun UnitEntity.scoreText(): String? = null

/** The learner's answer to a stored question: the server gives it as the question's left items. */
fun QuestionEntity.userAnswer(): GivenAnswer? = leftItems?.let { GivenAnswer(it.choices.filterNotNull()) }

/** The values of one given answer. */
class GivenAnswer(private val values: List<Any>) {
    fun values(): List<Any> = values
}

/** A test's options as its start/end page asks for them. */
class TestSettings(private val settings: QuestionSettings) {
    /** The feedback shown after the test; one text for a pass and a fail. */
    fun passMessage(): String? = settings.feedback

    fun failMessage(): String? = settings.feedback

    fun resultsAvailable(): Boolean? = null

    fun password(): String? = null

    /** A proctored test asks for the learner's photo before it begins. */
    fun requiresSnapshot(): Boolean? = (settings as? RealmUnitSettings)?.requiresSnapshot

    /** A test that says when to show the correct answers shows them. */
    fun showCorrectAnswers(): Boolean? = settings.showAnswersWhen != null

    fun showGivenAnswers(): Boolean? = null

    fun showAnswersAfterCompletion(): Boolean? = (settings as? RealmUnitSettings)?.showAnswersAfterCompletion

    fun surveyResultsMode(): Int? = null

    /** Scored tests show their score. */
    fun showScore(): Boolean? = settings.isScored

    fun allowRetryOnFail(): Boolean? = settings.isRetryAllowed
}
