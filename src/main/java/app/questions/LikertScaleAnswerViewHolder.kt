/*
 * View holder for one Likert answer cell. On bind it makes the whole cell clickable through a
 * PositionClickListener built from its position and 1, fills the caption, image, overlay and
 * separator through bindAnswer, and sets the cell width from the adapter's defaultSelection.
 */
package app.questions

import app.ui.events.PositionClickListener

import android.view.View
import android.view.ViewGroup

import app.databinding.ConstraintImageBinding
import com.ixnolor.android.core.application.ui.questions.likert_scale.Position

import app.model.KeyValueEntry

class LikertScaleAnswerViewHolder(
    private val scaleAdapter: LikertScaleAdapter,
    private val binding: ConstraintImageBinding
) : LikertViewHolder(scaleAdapter, binding) {

    override fun bind(item: KeyValueEntry, position: Int, answerPosition: Position) {
        binding.root.setOnClickListener(PositionClickListener(this.adapter, position, 1))
        bindAnswer(
            item,
            position,
            answerPosition,
            binding.caption,
            binding.image,
            binding.overlay,
            binding.separator
        )

        fun View.setViewSize(size: Int) {
            val params = layoutParams
            // A positive size is used as the width, while zero or a negative value becomes
            // WRAP_CONTENT, so an unmeasured size of 0 lets the cell size itself.
            params.width = if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT
            // Setting layoutParams again is what makes the view apply the changed width.
            layoutParams = params
        }
        binding.root.setViewSize(scaleAdapter.defaultSelection)
    }
}
