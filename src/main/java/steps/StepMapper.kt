package steps

import answers.toAnswersJson
import app.model.StepContainer
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionUpdateJson

/** A stored answer step as the unit update's JSON: its question id, its answer and its own steps. */
object StepMapper {
    @JvmStatic
    fun map(step: StepContainer, cache: Any?): QuestionUpdateJson = QuestionUpdateJson().apply {
        questionId = step.id
        answer = step.blocks?.toAnswersJson()
        attachmentsIds = step.stepItems?.filterIsInstance<StepContainer>()?.map { map(it, cache) }
    }
}
