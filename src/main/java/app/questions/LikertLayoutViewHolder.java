/*
 * Wraps one multi-question layout as a RecyclerView item. It keeps the LikertQuestionsAdapter
 * passed as itemBinding and the root binding, whose container view becomes the item view.
 */
package app.questions;

import android.widget.LinearLayout;

import app.databinding.MultiLayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LikertLayoutViewHolder extends RecyclerView.ViewHolder {

  public final LikertQuestionsAdapter itemBinding;
  public final MultiLayoutBinding rootBinding;

  public LikertLayoutViewHolder(LikertQuestionsAdapter itemBinding, MultiLayoutBinding rootBinding) {
    super(rootBinding.container);
    this.itemBinding = itemBinding;
    this.rootBinding = rootBinding;
  }
}
