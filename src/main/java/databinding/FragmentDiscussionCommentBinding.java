/*
 * Binds the fragment_discussion_comment screen: content and loader containers, the comment input,
 * a spinner, a nested post header bound through PostHeaderBinding, a topic label, and the top and
 * attachment toolbars. Four more fields alias three of these views under second names. The
 * constructor sets them from the same arguments, so each alias is the identical object as its
 * original. bind checks ids in order and throws with the first missing one's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

/** Hand-written ViewBinding for layout/fragment_discussion_comment, the shape the ViewBinding plugin generates. */
public final class FragmentDiscussionCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final SpinnerWithMessage progressSpinner;

  @NonNull
  public final PostHeaderBinding layoutPost;

  @NonNull
  public final TextView textTopic;

  @NonNull
  public final ToolbarTop toolbarTop;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  /** The same view as {@link #toolbarAttachment}, under the name other callers use. */
  @NonNull
  public final ToolbarAttachment commentInput;

  /** The same view as {@link #inputComment}, under the name other callers use. */
  @NonNull
  public final EditText commentText;

  /** The same view as {@link #toolbarTop}, under the name other callers use. */
  @NonNull
  public final ToolbarTop toolbar;

  /** The same view as {@link #toolbarTop}, under the name other callers use. */
  @NonNull
  public final ToolbarTop topBar;

  /**
   * Any other way of building this binding must keep commentInput with toolbarAttachment,
   * commentText with inputComment, and both toolbar and topBar with toolbarTop, as callers may use
   * either name for one view.
   */
  public FragmentDiscussionCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout layoutLoader, @NonNull EditText inputComment, @NonNull SpinnerWithMessage progressSpinner, @NonNull PostHeaderBinding layoutPost, @NonNull TextView textTopic, @NonNull ToolbarTop toolbarTop, @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutLoader = layoutLoader;
    this.inputComment = inputComment;
    this.progressSpinner = progressSpinner;
    this.layoutPost = layoutPost;
    this.textTopic = textTopic;
    this.toolbarTop = toolbarTop;
    this.toolbarAttachment = toolbarAttachment;
    this.commentInput = toolbarAttachment;
    this.commentText = inputComment;
    this.toolbar = toolbarTop;
    this.topBar = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the view handed to bind is the screen's own root.
    View root = inflater.inflate(R.layout.fragment_discussion_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionCommentBinding bind(@NonNull View rootView) {
    int id;
    // The block's label is the target of each break, and id tracks the lookup in progress so the
    // error can name it.
    missingId: {
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) break missingId;
      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) break missingId;
      id = R.id.inputComment;
      EditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) break missingId;
      id = R.id.progressSpinner;
      SpinnerWithMessage progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) break missingId;
      // The post header is an included layout. Its root is found by id first, and a null there
      // takes the missing-id path like any other view.
      id = R.id.layoutPost;
      View layoutPostView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostView == null) break missingId;
      // PostHeaderBinding.bind then binds the header's own children; anything it throws passes up
      // unchanged, without this method's missing-id message.
      PostHeaderBinding layoutPost = PostHeaderBinding.bind(layoutPostView);
      id = R.id.textTopic;
      TextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) break missingId;
      id = R.id.toolbarTop;
      ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) break missingId;
      id = R.id.toolbarAttachment;
      ToolbarAttachment toolbarAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttachment == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentDiscussionCommentBinding((ConstraintLayout) rootView, layoutContent, layoutLoader, inputComment, progressSpinner, layoutPost, textTopic, toolbarTop, toolbarAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
