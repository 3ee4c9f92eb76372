/*
 * Row-style Likert answer holder: each bind attaches a PositionClickListener built from the
 * adapter and the answer's index, then fills the caption, radio image, overlay and separator
 * through the shared bindAnswer.
 */
package app.questions;

import app.databinding.ConstraintImageBinding;

import app.model.KeyValueEntry;

import app.ui.events.PositionClickListener;

import com.ixnolor.android.core.application.ui.questions.likert_scale.Position;

import kotlin.jvm.internal.Intrinsics;

public final class LikertClickableViewHolder extends LikertViewHolder {

  public final ConstraintImageBinding binding;

  public LikertClickableViewHolder(LikertScaleAdapter adapter, ConstraintImageBinding binding) {
    super(adapter, binding);
    this.binding = binding;
  }

  @Override
  public final void bind(KeyValueEntry answer, int index, Position answerPosition) {
    Intrinsics.checkNotNullParameter(answerPosition, "answerPosition");
    // The listener is set on every bind because holders are recycled; keeping the old listener
    // would report the index of the answer the holder showed before.
    binding.getRoot().setOnClickListener(
      new PositionClickListener(adapter, index, 1)
    );
    bindAnswer(
      answer,
      index,
      answerPosition,
      binding.caption,
      binding.image,
      binding.overlay,
      binding.separator
    );
  }
}
