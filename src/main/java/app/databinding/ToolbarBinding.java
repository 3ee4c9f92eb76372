/*
 * Binds an assignment toolbar whose FrameLayout root holds an action area, an editor area with
 * text and audio input, camera, audio, cancel, save and submit buttons, a spinner, a hint and a
 * title. inflate creates the tree and bind finds thirteen children in a fixed order. Because the
 * constructor is private, every binding comes through bind with all fields non-null. Any absent
 * child stops the lookups and raises an exception naming that child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

/** Hand-written ViewBinding for layout/toolbar_assignment, the shape the ViewBinding plugin generates. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageButton audioButton;

  /**
   * bind casts the view found under audioInput to PlayerRecorderView, so the layout must use that
   * class there or a ClassCastException is thrown.
   */
  @NonNull
  public final PlayerRecorderView audioInput;

  @NonNull
  public final ImageButton cameraButton;

  /**
   * cancelButton and saveButton are TextViews while submitButton is a Button. The field types must
   * match the widget classes in the layout; changing a class there without changing the field here
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout editorView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final FrameLayout textInputContainer;

  @NonNull
  public final TextView titleView;

  private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionView, @NonNull ImageButton audioButton, @NonNull PlayerRecorderView audioInput, @NonNull ImageButton cameraButton, @NonNull TextView cancelButton, @NonNull LinearLayout editorView, @NonNull TextView hintView, @NonNull TextView saveButton, @NonNull ProgressBar spinner, @NonNull Button submitButton, @NonNull EditText textInput, @NonNull FrameLayout textInputContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.audioButton = audioButton;
    this.audioInput = audioInput;
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.editorView = editorView;
    this.hintView = hintView;
    this.saveButton = saveButton;
    this.spinner = spinner;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.textInputContainer = textInputContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.toolbar_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. The
    // thirteen checks run in field order from actionView to titleView, so a missing titleView is
    // reported only after the other twelve have been found.
    missingId: {
      id = R.id.actionView;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) break missingId;
      id = R.id.audioButton;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) break missingId;
      id = R.id.audioInput;
      PlayerRecorderView audioInput = ViewBindings.findChildViewById(rootView, id);
      if (audioInput == null) break missingId;
      id = R.id.cameraButton;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) break missingId;
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) break missingId;
      id = R.id.editorView;
      LinearLayout editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) break missingId;
      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) break missingId;
      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) break missingId;
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) break missingId;
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) break missingId;
      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) break missingId;
      id = R.id.textInputContainer;
      FrameLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) break missingId;
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      // The arguments must follow the constructor's parameter order. cancelButton, hintView,
      // saveButton and titleView share the TextView type, so swapping any two would still compile
      // and bind the wrong views.
      return new ToolbarBinding((FrameLayout) rootView, actionView, audioButton, audioInput, cameraButton, cancelButton, editorView, hintView, saveButton, spinner, submitButton, textInput, textInputContainer, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
