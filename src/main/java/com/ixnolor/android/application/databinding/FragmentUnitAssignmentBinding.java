/*
 * Gives typed access to the thirty views of the fragment_unit_assignment layout, whose root is a
 * FrameLayout. bind resolves them one by one in alphabetical order of ID, keeping the ID being
 * sought in id. The first lookup that returns null leaves the labeled block, and a
 * NullPointerException then names that resource. When all thirty are found, the private
 * constructor stores them and sets two alias fields, contentView and playerRecorder, to the same
 * objects as scrollView and replyEditor. inflate always goes through bind, so every instance has
 * passed the full check.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

/** Hand-written ViewBinding for layout/fragment_unit_assignment, the shape the ViewBinding plugin generates. */
public final class FragmentUnitAssignmentBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the tree; it is a different view from the child field container,
   * which is also a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout animationOverlay;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView answerFooter;

  @NonNull
  public final TextView answerHeader;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout audioContainer;

  @NonNull
  public final LinearLayout audioControls;

  @NonNull
  public final TextView audioMessage;

  @NonNull
  public final Button cancelReplyButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button confirmButton;

  /**
   * The child with ID container, not the root; use getRoot for the top of the tree.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * ExpandableHtmlView is a project class; the lookup casts to it, so a view of another class with
   * this ID throws ClassCastException.
   */
  @NonNull
  public final ExpandableHtmlView descriptionView;

  @NonNull
  public final LinearLayout mediaActions;

  @NonNull
  public final FrameLayout mediaPanel;

  @NonNull
  public final TextView mediaTitle;

  @NonNull
  public final Button permissionButton;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final TextView recorderHint;

  @NonNull
  public final Button replaceButton;

  /**
   * A project view class; the same object is also exposed as playerRecorder.
   */
  @NonNull
  public final PlayerRecorderView replyEditor;

  @NonNull
  public final Button retakeButton;

  /**
   * The same object is also exposed as contentView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout videoOptions;

  /** The same view as {@link #scrollView}, under the name other callers use. */
  @NonNull
  public final NestedScrollView contentView;

  /** The same view as {@link #replyEditor}, under the name other callers use. */
  @NonNull
  public final PlayerRecorderView playerRecorder;

  /**
   * Private, so bind is the only source of instances. The parameter order must match the argument
   * order in bind's final return, because many parameters share a type.
   */
  private FragmentUnitAssignmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout animationOverlay, @NonNull LinearLayout answerContainer, @NonNull TextView answerFooter, @NonNull TextView answerHeader, @NonNull TextView answerText, @NonNull LinearLayout audioContainer, @NonNull LinearLayout audioControls, @NonNull TextView audioMessage, @NonNull Button cancelReplyButton, @NonNull Button clearButton, @NonNull Button confirmButton, @NonNull FrameLayout container, @NonNull LinearLayout contentContainer, @NonNull LinearLayout contentLayout, @NonNull ExpandableHtmlView descriptionView, @NonNull LinearLayout mediaActions, @NonNull FrameLayout mediaPanel, @NonNull TextView mediaTitle, @NonNull Button permissionButton, @NonNull LinearLayout permissionLayout, @NonNull Button previewButton, @NonNull TextView recorderHint, @NonNull Button replaceButton, @NonNull PlayerRecorderView replyEditor, @NonNull Button retakeButton, @NonNull NestedScrollView scrollView, @NonNull EditText textInput, @NonNull LinearLayout textPanel, @NonNull Button updateButton, @NonNull LinearLayout videoOptions) {
    this.rootView = rootView;
    this.animationOverlay = animationOverlay;
    this.answerContainer = answerContainer;
    this.answerFooter = answerFooter;
    this.answerHeader = answerHeader;
    this.answerText = answerText;
    this.audioContainer = audioContainer;
    this.audioControls = audioControls;
    this.audioMessage = audioMessage;
    this.cancelReplyButton = cancelReplyButton;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.mediaActions = mediaActions;
    this.mediaPanel = mediaPanel;
    this.mediaTitle = mediaTitle;
    this.permissionButton = permissionButton;
    this.permissionLayout = permissionLayout;
    this.previewButton = previewButton;
    this.recorderHint = recorderHint;
    this.replaceButton = replaceButton;
    this.replyEditor = replyEditor;
    this.retakeButton = retakeButton;
    this.scrollView = scrollView;
    this.textInput = textInput;
    this.textPanel = textPanel;
    this.updateButton = updateButton;
    this.videoOptions = videoOptions;
    // Aliases, not new lookups. contentView and scrollView are the same object, as are
    // playerRecorder and replyEditor, so state set through one name is seen through the other.
    this.contentView = scrollView;
    this.playerRecorder = replyEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without parent layout parameters; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_unit_assignment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitAssignmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it holds exactly the ID that came
    // back null.
    int id;
    missingId: {
      // Each result is assigned to its declared type, so a view with the right ID but another
      // class throws ClassCastException instead of reaching the missing-view message.
      id = R.id.animationOverlay;
      FrameLayout animationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlay == null) break missingId;
      id = R.id.answerContainer;
      LinearLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) break missingId;
      id = R.id.answerFooter;
      TextView answerFooter = ViewBindings.findChildViewById(rootView, id);
      if (answerFooter == null) break missingId;
      id = R.id.answerHeader;
      TextView answerHeader = ViewBindings.findChildViewById(rootView, id);
      if (answerHeader == null) break missingId;
      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) break missingId;
      id = R.id.audioContainer;
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) break missingId;
      id = R.id.audioControls;
      LinearLayout audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) break missingId;
      id = R.id.audioMessage;
      TextView audioMessage = ViewBindings.findChildViewById(rootView, id);
      if (audioMessage == null) break missingId;
      id = R.id.cancelReplyButton;
      Button cancelReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelReplyButton == null) break missingId;
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) break missingId;
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) break missingId;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so this finds the inner container even though the root is also a FrameLayout.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) break missingId;
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.descriptionView;
      // The lookup casts to ExpandableHtmlView; a plain view with this ID fails with
      // ClassCastException instead of the missing-view message.
      ExpandableHtmlView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) break missingId;
      id = R.id.mediaActions;
      LinearLayout mediaActions = ViewBindings.findChildViewById(rootView, id);
      if (mediaActions == null) break missingId;
      id = R.id.mediaPanel;
      FrameLayout mediaPanel = ViewBindings.findChildViewById(rootView, id);
      if (mediaPanel == null) break missingId;
      id = R.id.mediaTitle;
      TextView mediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) break missingId;
      id = R.id.permissionButton;
      Button permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) break missingId;
      id = R.id.permissionLayout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) break missingId;
      id = R.id.previewButton;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) break missingId;
      id = R.id.recorderHint;
      TextView recorderHint = ViewBindings.findChildViewById(rootView, id);
      if (recorderHint == null) break missingId;
      id = R.id.replaceButton;
      Button replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) break missingId;
      id = R.id.replyEditor;
      // The lookup casts to PlayerRecorderView; a view of another class with this ID throws
      // ClassCastException.
      PlayerRecorderView replyEditor = ViewBindings.findChildViewById(rootView, id);
      if (replyEditor == null) break missingId;
      id = R.id.retakeButton;
      Button retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) break missingId;
      id = R.id.scrollView;
      // NestedScrollView comes from androidx.core; a platform ScrollView with this ID throws
      // ClassCastException on assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.textInput;
      // Typed as EditText, so a plain TextView with this ID throws ClassCastException.
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) break missingId;
      id = R.id.textPanel;
      LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) break missingId;
      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) break missingId;
      id = R.id.videoOptions;
      LinearLayout videoOptions = ViewBindings.findChildViewById(rootView, id);
      // The thirtieth and last lookup; reaching the return means every required view exists.
      if (videoOptions == null) break missingId;
      // Arguments follow the constructor's parameter list exactly. Swapping two arguments of the
      // same type, such as two TextViews or two Buttons, would still be accepted and would bind
      // the wrong views.
      return new FragmentUnitAssignmentBinding((FrameLayout) rootView, animationOverlay, answerContainer, answerFooter, answerHeader, answerText, audioContainer, audioControls, audioMessage, cancelReplyButton, clearButton, confirmButton, container, contentContainer, contentLayout, descriptionView, mediaActions, mediaPanel, mediaTitle, permissionButton, permissionLayout, previewButton, recorderHint, replaceButton, replyEditor, retakeButton, scrollView, textInput, textPanel, updateButton, videoOptions);
    }
    // For example, if every view through retakeButton is found but scrollView is not, id holds
    // R.id.scrollView, the message ends in id/scrollView, and the four later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
