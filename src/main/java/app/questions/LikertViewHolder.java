package app.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.KeyValueEntry;

import com.ixnolor.android.core.application.ui.questions.likert_scale.LikertScaleAnswerAdapter$Position;

import java.util.Map;

import t1.n0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base holder for one Likert answer. bindAnswer holds the shared binding logic for all layouts.
 */
public abstract class LikertViewHolder extends n0_2 {

  public final LikertScaleAdapter adapter;

  public LikertViewHolder(LikertScaleAdapter adapter, C1.a_2 viewBinding) {
    super(viewBinding.a());
    this.adapter = adapter;
  }

  public abstract void bind(KeyValueEntry _answer, int index, LikertScaleAnswerAdapter$Position answerPosition);

  public final void bindAnswer(
          KeyValueEntry answer,
          int index,
          LikertScaleAnswerAdapter$Position answerPosition,
          TextView caption,
          ImageView image,
          View overlay,
          View separator
  ) {
    Intrinsics.checkNotNullParameter(answerPosition, "answerPosition");
    String newValue = null;
    // Uses score labels if available
    Map labels = adapter.scoreLabels;
    // The caption uses the score label for the answer's value. It falls back to the raw value when
    // there are no labels or the value has no label.
    if (labels != null) {
      newValue = (String) labels.get(answer.getValue());
    }
    if (newValue == null) {
      newValue = answer.getValue();
    }
    caption.setText(newValue);
    image.setImageResource(
      adapter.selectedIndex == index ?
        2131231308 :
        2131231309
    );
    // FIRST hides the overlay and LAST hides the separator. MIDDLE shows both, so three answers
    // show separator-only, both, then overlay-only.
    overlay.setVisibility(
      (
        answerPosition == LikertScaleAnswerAdapter$Position.MIDDLE ||
          answerPosition == LikertScaleAnswerAdapter$Position.LAST
      ) ?
        View.VISIBLE :
        View.GONE
    );
    separator.setVisibility(
      (
        answerPosition == LikertScaleAnswerAdapter$Position.MIDDLE ||
          answerPosition == LikertScaleAnswerAdapter$Position.FIRST
      ) ?
        View.VISIBLE :
        View.GONE
    );
  }
}
