/*
 * Feeds a list of Likert answers into a RecyclerView, picking one of two item layouts by
 * layoutVariant and giving each row a FIRST, MIDDLE or LAST position for its styling. View holders
 * read selectedIndex and scoreLabels back from this adapter while binding, so a change takes
 * effect at the next bind. Subscribers see selection changes through changes, a read-only view of
 * relay.
 */
package app.questions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ConstraintImageBinding;

import app.model.KeyValueEntry;
import com.ixnolor.android.application.R;

import com.ixnolor.android.core.application.ui.questions.likert_scale.Position;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LikertScaleAdapter extends RecyclerView.Adapter {

  public final List answers;
  /**
   * Mutable, and read by LikertViewHolder.bindAnswer to choose the filled radio icon; holders that
   * were bound before a change keep their old icon until they are bound again.
   */
  public int selectedIndex;
  /**
   * A value of 0 selects the column layout with LikertScaleAnswerViewHolder; any other value
   * selects the row layout with LikertClickableViewHolder.
   */
  public final int layoutVariant;
  public final int defaultSelection;
  /**
   * May be null; when present, it maps an answer value to the caption shown in place of that
   * value.
   */
  public final Map scoreLabels;
  public final PublishSubject relay;
  public final Observable changes;

  public LikertScaleAdapter(List answers, int selectedIndex, int layoutVariant, int defaultSelection, Map scoreLabels) {
    this.answers = answers;
    this.selectedIndex = selectedIndex;
    this.layoutVariant = layoutVariant;
    this.defaultSelection = defaultSelection;
    this.scoreLabels = scoreLabels;
    // RecyclerView waits until this adapter has at least one item before restoring saved scroll
    // state, so a list that is filled later can still be restored.
    setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    this.relay = PublishSubject.create();
    // hide() wraps the subject, so subscribers get an Observable and cannot emit into relay
    // themselves.
    this.changes = this.relay.hide();
  }

  @Override
  public final int getItemCount() {
    return this.answers.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LikertViewHolder viewHolder = (LikertViewHolder) holder;
    List answers = this.answers;
    // getOrNull returns null for a position outside the list, and such a holder is left unbound.
    KeyValueEntry answer = (KeyValueEntry) CollectionsKt.getOrNull(answers, position);
    if (answer != null) {
      Position answerPosition;
      // Example with 4 answers: 0 is FIRST, 1 and 2 are MIDDLE, and 3 is LAST. With one answer,
      // position 0 matches FIRST before the size check, so it is never LAST; with two answers,
      // they are FIRST and LAST.
      if (position == 0) {
        answerPosition = Position.FIRST;
      } else if (position == answers.size() - 1) {
        answerPosition = Position.LAST;
      } else {
        answerPosition = Position.MIDDLE;
      }
      viewHolder.bind(answer, position, answerPosition);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Each required child is looked up in turn: separator, image, overlay, then caption. The first
    // one missing throws a NullPointerException that names its resource ID. The root view must be
    // a ConstraintLayout, or the cast fails.
    if (this.layoutVariant == 0) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likert_column, parent, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      View separator = ViewBindings.findChildViewById(view, R.id.likertSeparator);
      if (separator != null) {
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.likertImage);
        if (image != null) {
          View overlay = ViewBindings.findChildViewById(view, R.id.likertOverlay);
          if (overlay != null) {
            TextView caption = (TextView) ViewBindings.findChildViewById(view, R.id.likertCaption);
            if (caption != null) {
              ConstraintImageBinding binding = new ConstraintImageBinding(layout, separator, image, overlay, caption, 0);
              return new LikertScaleAnswerViewHolder(this, binding);
            } else {
              throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertCaption)));
            }
          } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertOverlay)));
          }
        } else {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertImage)));
        }
      } else {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertSeparator)));
      }
    } else {
      // Runs the same checks, in the same order, against the row layout.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likert_row, parent, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      View separator = ViewBindings.findChildViewById(view, R.id.likertSeparator);
      if (separator != null) {
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.likertImage);
        if (image != null) {
          View overlay = ViewBindings.findChildViewById(view, R.id.likertOverlay);
          if (overlay != null) {
            TextView caption = (TextView) ViewBindings.findChildViewById(view, R.id.likertCaption);
            if (caption != null) {
              ConstraintImageBinding binding = new ConstraintImageBinding(layout, separator, image, overlay, caption, 1);
              return new LikertClickableViewHolder(this, binding);
            } else {
              throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertCaption)));
            }
          } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertOverlay)));
          }
        } else {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertImage)));
        }
      } else {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.likertSeparator)));
      }
    }
  }
}
