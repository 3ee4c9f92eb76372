package app.questions;

import android.widget.LinearLayout;

import app.databinding.MultiLayoutBinding;

import t1.n0_2;

/**
 * The root view is the binding's container, cast to LinearLayout. It keeps the adapter and binding
 * for later use.
 */
public final class LikertLayoutViewHolder extends n0_2 {

  public final LikertQuestionsAdapter itemBinding;
  public final MultiLayoutBinding rootBinding;

  public LikertLayoutViewHolder(LikertQuestionsAdapter itemBinding, MultiLayoutBinding rootBinding) {
    super((LinearLayout) rootBinding.container);
    this.itemBinding = itemBinding;
    this.rootBinding = rootBinding;
  }
}
