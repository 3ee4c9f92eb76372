/*
 * Binds the attachment toolbar layout: a ConstraintLayout root with an attach button, an
 * attachment icon and label, a Group and a send button. The constructor is private, so a binding
 * comes only from inflate, which inflates the layout and calls bind, or from bind on an existing
 * tree. bind resolves the five views in field order and throws a NullPointerException naming the
 * first that is absent, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/toolbar_attachment, the shape the ViewBinding plugin generates. */
public final class ToolbarAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentLabel;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so toggling it
   * shows or hides them as one.
   */
  @NonNull
  public final Group groupAttachment;

  @NonNull
  public final ImageButton sendButton;

  private ToolbarAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton attachButton, @NonNull ImageView attachmentIcon, @NonNull TextView attachmentLabel, @NonNull Group groupAttachment, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.attachmentIcon = attachmentIcon;
    this.attachmentLabel = attachmentLabel;
    this.groupAttachment = groupAttachment;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; this method attaches with addView itself,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAttachmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, if only groupAttachment is missing, the
    // block breaks after three finds and the error names the groupAttachment resource.
    int id;
    missingId: {
      id = R.id.attachButton;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) break missingId;
      id = R.id.attachmentIcon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) break missingId;
      id = R.id.attachmentLabel;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) break missingId;
      id = R.id.groupAttachment;
      Group groupAttachment = ViewBindings.findChildViewById(rootView, id);
      if (groupAttachment == null) break missingId;
      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) break missingId;
      return new ToolbarAttachmentBinding((ConstraintLayout) rootView, attachButton, attachmentIcon, attachmentLabel, groupAttachment, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
