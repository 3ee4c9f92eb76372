/*
 * Binds the single-message screen: a ConstraintLayout root holding a toolbar, sender name, avatar,
 * title and timestamp texts, a WebView body, attachment views, a progress bar and a reply area.
 * inflate loads R.layout.fragment_message_single and passes the root to bind. bind resolves
 * thirteen child IDs in order, throws NullPointerException naming the first absent one, and
 * otherwise builds the binding. The constructor stores each view once and also exposes the reply
 * EditText under a second name, so every field is non-null after construction.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_message_single, the shape the ViewBinding plugin generates. */
public final class FragmentMessageSingleBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout. bind casts to it after all children are found, so a root of
   * another type throws ClassCastException only once every ID has matched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentView attachmentView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A WebView resolved like any other child; bind performs no WebView setup, so settings and
   * content are left to the caller.
   */
  @NonNull
  public final WebView bodyWebView;

  /**
   * A Space is still required: bind breaks to the missing-ID path if R.id.bottomSpacer is absent.
   */
  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout replyContainer;

  /**
   * Aliased by replyBody, which the constructor assigns from the same argument.
   */
  @NonNull
  public final EditText replyInput;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  /** The same view as {@link #replyInput}, under the name other callers use. */
  @NonNull
  public final EditText replyBody;

  private FragmentMessageSingleBinding(@NonNull ConstraintLayout rootView, @NonNull AttachmentView attachmentView, @NonNull ImageView avatarImage, @NonNull WebView bodyWebView, @NonNull Space bottomSpacer, @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar, @NonNull FrameLayout replyContainer, @NonNull EditText replyInput, @NonNull TextView senderName, @NonNull TextView timestampText, @NonNull TextView titleText, @NonNull ToolbarTop toolbar, @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.avatarImage = avatarImage;
    this.bodyWebView = bodyWebView;
    this.bottomSpacer = bottomSpacer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.replyContainer = replyContainer;
    this.replyInput = replyInput;
    this.senderName = senderName;
    this.timestampText = timestampText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarAttachment = toolbarAttachment;
    this.replyBody = replyInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams during inflation. Attachment happens in the
    // next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSingleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID, so the code after this block can name the one that failed.
    missingId: {
      id = R.id.attachmentView;
      // The assignment casts the found view to AttachmentView, so a view with this ID but an
      // unrelated class throws ClassCastException instead of taking the missing-ID path.
      AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) break missingId;
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.bodyWebView;
      WebView bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) break missingId;
      id = R.id.bottomSpacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) break missingId;
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.replyContainer;
      FrameLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) break missingId;
      id = R.id.replyInput;
      EditText replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) break missingId;
      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) break missingId;
      id = R.id.timestampText;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.toolbarAttachment;
      // This is the last lookup, and reaching it means the twelve earlier IDs all resolved. If
      // only this one is absent, the message ends in id/toolbarAttachment.
      ToolbarAttachment toolbarAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttachment == null) break missingId;
      return new FragmentMessageSingleBinding((ConstraintLayout) rootView, attachmentView, avatarImage, bodyWebView, bottomSpacer, contentLayout, progressBar, replyContainer, replyInput, senderName, timestampText, titleText, toolbar, toolbarAttachment);
    }
    // getResourceName converts the numeric ID back to its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
