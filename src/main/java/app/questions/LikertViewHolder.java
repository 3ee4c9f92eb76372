/*
 * Base holder for one Likert answer. Each subclass implements bind by handing its own views to
 * bindAnswer, which sets the caption, the radio icon, and the position-dependent overlay and
 * separator from the answer and the owning adapter's state.
 */
package app.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.KeyValueEntry;

import com.ixnolor.android.core.application.ui.questions.likert_scale.Position;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixnolor.android.application.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class LikertViewHolder extends RecyclerView.ViewHolder {

  public final LikertScaleAdapter adapter;

  public LikertViewHolder(LikertScaleAdapter adapter, ViewBinding viewBinding) {
    super(viewBinding.getRoot());
    this.adapter = adapter;
  }

  public abstract void bind(KeyValueEntry _answer, int index, Position answerPosition);

  public final void bindAnswer(
          KeyValueEntry answer,
          int index,
          Position answerPosition,
          TextView caption,
          ImageView image,
          View overlay,
          View separator
  ) {
    Intrinsics.checkNotNullParameter(answerPosition, "answerPosition");
    String newValue = null;
    // Uses score labels if available
    Map labels = adapter.scoreLabels;
    // If the map is null, or has no label for this value, the raw value is shown.
    if (labels != null) {
      newValue = (String) labels.get(answer.getValue());
    }
    if (newValue == null) {
      newValue = answer.getValue();
    }
    caption.setText(newValue);
    // Only the answer whose index equals adapter.selectedIndex shows the filled radio; when no
    // index matches, every answer shows the empty one.
    image.setImageResource(
      adapter.selectedIndex == index ?
        R.drawable.ic_radio_on :
        R.drawable.ic_radio_off
    );
    // The overlay is hidden only on the first answer and the separator only on the last. With
    // three answers, the first shows only the separator, the middle shows both, and the last shows
    // only the overlay. A single answer is FIRST, so it shows the separator and no overlay.
    overlay.setVisibility(
      (
        answerPosition == Position.MIDDLE ||
          answerPosition == Position.LAST
      ) ?
        View.VISIBLE :
        View.GONE
    );
    separator.setVisibility(
      (
        answerPosition == Position.MIDDLE ||
          answerPosition == Position.FIRST
      ) ?
        View.VISIBLE :
        View.GONE
    );
  }
}
