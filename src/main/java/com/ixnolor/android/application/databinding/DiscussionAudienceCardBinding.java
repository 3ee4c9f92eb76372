/*
 * Gives typed access to the views of the discussion_audience_card layout, whose root is a CardView
 * holding a container, two rows with their group views, a recipients label and a reply hint.
 * References are resolved only in bind. The inflate overloads just produce a tree and forward it
 * there, and FragmentDiscussionEditBinding calls bind directly on the view it finds under its
 * audienceCard id.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/discussion_audience_card, the shape the ViewBinding plugin generates. */
public final class DiscussionAudienceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying the recipientsGroup id;
   * only a missing id fails.
   */
  @NonNull
  public final View recipientsGroup;

  @NonNull
  public final TextView recipientsLabel;

  @NonNull
  public final ConstraintLayout recipientsRow;

  @NonNull
  public final TextView replyHint;

  /**
   * Like recipientsGroup, this is a plain View, so the concrete class of the view under this id is
   * not checked.
   */
  @NonNull
  public final View visibilityGroup;

  @NonNull
  public final ConstraintLayout visibilityRow;

  private DiscussionAudienceCardBinding(@NonNull CardView rootView, @NonNull LinearLayout container, @NonNull View recipientsGroup, @NonNull TextView recipientsLabel, @NonNull ConstraintLayout recipientsRow, @NonNull TextView replyHint, @NonNull View visibilityGroup, @NonNull ConstraintLayout visibilityRow) {
    this.rootView = rootView;
    this.container = container;
    this.recipientsGroup = recipientsGroup;
    this.recipientsLabel = recipientsLabel;
    this.recipientsRow = recipientsRow;
    this.replyHint = replyHint;
    this.visibilityGroup = visibilityGroup;
    this.visibilityRow = visibilityRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionAudienceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionAudienceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the card is added
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.discussion_audience_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionAudienceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with container. A break leaves id at the failing
    // lookup, so if both rows are absent the error names recipientsRow, the first of the two
    // checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.recipientsGroup;
      View recipientsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recipientsGroup == null) break missingId;
      id = R.id.recipientsLabel;
      TextView recipientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLabel == null) break missingId;
      id = R.id.recipientsRow;
      ConstraintLayout recipientsRow = ViewBindings.findChildViewById(rootView, id);
      if (recipientsRow == null) break missingId;
      id = R.id.replyHint;
      TextView replyHint = ViewBindings.findChildViewById(rootView, id);
      if (replyHint == null) break missingId;
      id = R.id.visibilityGroup;
      View visibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (visibilityGroup == null) break missingId;
      id = R.id.visibilityRow;
      ConstraintLayout visibilityRow = ViewBindings.findChildViewById(rootView, id);
      if (visibilityRow == null) break missingId;
      // Reached only after all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a CardView.
      return new DiscussionAudienceCardBinding((CardView) rootView, container, recipientsGroup, recipientsLabel, recipientsRow, replyHint, visibilityGroup, visibilityRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
