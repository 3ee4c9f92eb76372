package answers

import app.model.KeyValueEntry
import app.model.OrderedItemSet
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

/** A stored answer set as the server's JSON (AppUtils.toQuestionJson): its order and its key-value choices and items. */
fun OrderedItemSet.toAnswersJson(): AnswersJson = AnswersJson().also { json ->
    json.ordered = isOrdered
    json.order = order?.map { it.toString() }
    json.answers = choices.filterIsInstance<KeyValueEntry>().map { it.toAnswerJson() }
    json.items = items.filterIsInstance<KeyValueEntry>().map { it.toAnswerJson() }
}

private fun KeyValueEntry.toAnswerJson() = AnswerJson().also {
    it.id = key
    it.name = name
    it.value = value
}
