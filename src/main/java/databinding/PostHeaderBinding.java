/*
 * Binds the post header layout: a ConstraintLayout root with avatar and icon images, name, job
 * title, date and content text, an AttachmentView, a divider and a Group. inflate builds the tree
 * from app.R's post_header resource and passes it to bind. bind looks up nine views in a fixed
 * order and throws a NullPointerException naming the first one absent. The root is the public
 * field root, which getRoot also returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

/**
 * ViewBinding for layout/post_header: the post a comment answers, shown above the comment box.
 */
public final class PostHeaderBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. It is public, so callers can reach it
   * without getRoot.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView imageAvatar;
  @NonNull
  public final ImageView imageIcon;
  @NonNull
  public final TextView textUserName;
  @NonNull
  public final TextView textUserJobTitle;
  @NonNull
  public final TextView textDate;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final AttachmentView attachmentView;
  /**
   * Typed as a plain View, so a view of any class with that ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;
  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so showing or hiding
   * it toggles all of them together.
   */
  @NonNull
  public final Group groupActions;

  /**
   * Public and unchecked: callers building a binding themselves must pass views from one tree, as
   * bind does.
   */
  public PostHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageAvatar, @NonNull ImageView imageIcon,
      @NonNull TextView textUserName, @NonNull TextView textUserJobTitle, @NonNull TextView textDate,
      @NonNull TextView textContent, @NonNull AttachmentView attachmentView, @NonNull View viewDivider,
      @NonNull Group groupActions) {
    this.root = root;
    this.imageAvatar = imageAvatar;
    this.imageIcon = imageIcon;
    this.textUserName = textUserName;
    this.textUserJobTitle = textUserJobTitle;
    this.textDate = textDate;
    this.textContent = textContent;
    this.attachmentView = attachmentView;
    this.viewDivider = viewDivider;
    this.groupActions = groupActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets the parent's layout params.
    // With attachToParent true, addView attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostHeaderBinding bind(@NonNull View rootView) {
    // Nine lookups run in field order, and each sets id first. For example, a layout with no
    // textDate breaks out after four finds with id at R.id.textDate, and the message names that
    // entry.
    int id;
    missingId: {
      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) break missingId;
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) break missingId;
      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) break missingId;
      id = R.id.textUserJobTitle;
      TextView textUserJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUserJobTitle == null) break missingId;
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) break missingId;
      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) break missingId;
      id = R.id.attachmentView;
      AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) break missingId;
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) break missingId;
      id = R.id.groupActions;
      Group groupActions = ViewBindings.findChildViewById(rootView, id);
      if (groupActions == null) break missingId;
      return new PostHeaderBinding((ConstraintLayout) rootView, imageAvatar, imageIcon, textUserName, textUserJobTitle,
          textDate, textContent, attachmentView, viewDivider, groupActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
