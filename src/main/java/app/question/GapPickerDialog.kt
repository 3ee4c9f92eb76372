package app.question

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model.KeyValueEntry
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswerJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

/**
 * The choices for one gap of a fill-the-gaps page (the question's right items, one a gap, their ids
 * in the gaps' order); the choice picked, its id and word, becomes that gap's answer.
 */
class GapPickerDialog : DialogFragment() {

    private val gap: Int get() = requireArguments().getInt(ARG_GAP)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val page = requireParentFragment() as QuestionFillTheGapsFragment
        val choices = (page.viewModel as QuestionState).question?.rightItems?.choices.orEmpty().map { it as KeyValueEntry }
        return AlertDialog.Builder(requireContext())
            .setItems(choices.map { it.name.orEmpty() }.toTypedArray()) { _, which -> pick(page.viewModel, choices[which]) }
            .create()
    }

    private fun pick(bridge: FillGapsBridge, choice: KeyValueEntry) {
        val answers = bridge.answers.choices.map { it as KeyValueEntry }.toMutableList()
        while (answers.size <= gap) answers.add(AnswerJson().apply { value = "" })
        answers[gap] = AnswerJson().apply { id = choice.key; value = choice.name }
        bridge.answers = AnswersJson().apply { setChoices(answers) }
    }

    companion object {
        private const val ARG_GAP = "gap"

        fun newInstance(gap: Int) = GapPickerDialog().apply { arguments = Bundle().apply { putInt(ARG_GAP, gap) } }
    }
}

/** The picker for the gap at this index. */
fun Int.createPicker(): GapPickerDialog = GapPickerDialog.newInstance(this)
