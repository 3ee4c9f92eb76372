/*
 * Gives typed access to the fragment_discussion_edit layout, a ConstraintLayout root holding title
 * and body inputs, header and recipients buttons, a loading spinner, a scroll container, top and
 * attachment toolbars, and an included audience card. bind resolves the ten direct children by id
 * and delegates the card's inner views to DiscussionAudienceCardBinding.bind, so one call yields
 * the whole form. Both inflate overloads create the tree and forward it to bind. attachmentsView
 * is filled from the same reference as toolbarAttachment rather than by its own lookup.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

/** Hand-written ViewBinding for layout/fragment_discussion_edit, the shape the ViewBinding plugin generates. */
public final class FragmentDiscussionEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view under the audienceCard id; its recipient and visibility rows are
   * reached through its fields.
   */
  @NonNull
  public final DiscussionAudienceCardBinding audienceCard;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final Button headerButton;

  @NonNull
  public final SpinnerWithMessage loadingView;

  @NonNull
  public final Button recipientsButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Found under the titleInput id. titleLayout is resolved by a separate lookup, so each must
   * carry its own id in the layout.
   */
  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  @NonNull
  public final ToolbarTop toolbarTop;

  /** The same view as {@link #toolbarAttachment}, under the name other callers use. */
  @NonNull
  public final ToolbarAttachment attachmentsView;

  /**
   * Takes eleven arguments for twelve fields, because attachmentsView has no parameter of its own.
   */
  private FragmentDiscussionEditBinding(@NonNull ConstraintLayout rootView, @NonNull DiscussionAudienceCardBinding audienceCard, @NonNull EditText bodyInput, @NonNull Button headerButton, @NonNull SpinnerWithMessage loadingView, @NonNull Button recipientsButton, @NonNull NestedScrollView scrollContainer, @NonNull TextInputEditText titleInput, @NonNull TextInputLayout titleLayout, @NonNull ToolbarAttachment toolbarAttachment, @NonNull ToolbarTop toolbarTop) {
    this.rootView = rootView;
    this.audienceCard = audienceCard;
    this.bodyInput = bodyInput;
    this.headerButton = headerButton;
    this.loadingView = loadingView;
    this.recipientsButton = recipientsButton;
    this.scrollContainer = scrollContainer;
    this.titleInput = titleInput;
    this.titleLayout = titleLayout;
    this.toolbarAttachment = toolbarAttachment;
    this.toolbarTop = toolbarTop;
    // Copies the toolbarAttachment argument, so both final fields point at one view for the
    // binding's lifetime.
    this.attachmentsView = toolbarAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only sets layout params. A true attachToParent then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discussion_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audienceCard;
      // The card's root is found first. If any of its seven children is missing,
      // DiscussionAudienceCardBinding.bind then throws its own NullPointerException naming the
      // card's inner id.
      View audienceCardView = ViewBindings.findChildViewById(rootView, id);
      if (audienceCardView == null) break missingId;
      DiscussionAudienceCardBinding audienceCard = DiscussionAudienceCardBinding.bind(audienceCardView);
      // The remaining lookups follow alphabetical field order, from bodyInput through toolbarTop.
      // The first null leaves the block with id at that lookup.
      id = R.id.bodyInput;
      EditText bodyInput = ViewBindings.findChildViewById(rootView, id);
      if (bodyInput == null) break missingId;
      id = R.id.headerButton;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) break missingId;
      id = R.id.loadingView;
      SpinnerWithMessage loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) break missingId;
      id = R.id.recipientsButton;
      Button recipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientsButton == null) break missingId;
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) break missingId;
      id = R.id.titleInput;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) break missingId;
      id = R.id.titleLayout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) break missingId;
      id = R.id.toolbarAttachment;
      ToolbarAttachment toolbarAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttachment == null) break missingId;
      id = R.id.toolbarTop;
      ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) break missingId;
      // The ConstraintLayout cast runs only after all ten children were found.
      return new FragmentDiscussionEditBinding((ConstraintLayout) rootView, audienceCard, bodyInput, headerButton, loadingView, recipientsButton, scrollContainer, titleInput, titleLayout, toolbarAttachment, toolbarTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
