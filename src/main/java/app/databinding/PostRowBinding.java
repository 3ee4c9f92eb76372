/*
 * Binds a post row: a ConstraintLayout root with an avatar, body text, menu button, attachment
 * view, divider, author name, reply count, date, title and a visibility icon. inflate creates the
 * tree and bind looks up the ten children in a fixed order. It stops at the first absent child and
 * throws with its resource name; otherwise it returns a binding whose every field is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

/** Hand-written ViewBinding for layout/item_post, the shape the ViewBinding plugin generates. */
public final class PostRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView menuButton;

  /**
   * The lookup result is cast to AttachmentView, so a layout with another view class under
   * attachmentView throws ClassCastException in bind.
   */
  @NonNull
  public final AttachmentView attachment;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * Filled from the view with ID visibilityImage.
   */
  @NonNull
  public final ImageView privateIcon;

  public PostRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView body, @NonNull ImageView menuButton, @NonNull AttachmentView attachment, @NonNull View divider, @NonNull TextView authorName, @NonNull TextView replyCount, @NonNull TextView date, @NonNull TextView title, @NonNull ImageView privateIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.menuButton = menuButton;
    this.attachment = attachment;
    this.divider = divider;
    this.authorName = authorName;
    this.replyCount = replyCount;
    this.date = date;
    this.title = title;
    this.privateIcon = privateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRowBinding bind(@NonNull View rootView) {
    int id;
    // Most layout IDs differ from the field names: bodyText fills body, menuImage menuButton,
    // dividerView divider, nameText authorName, repliesText replyCount, dateText date, titleText
    // title and visibilityImage privateIcon. Search the layout by these IDs. Lookup order decides
    // only which ID the exception names: with both dateText and titleText missing, it names
    // dateText.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) break missingId;
      id = R.id.bodyText;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) break missingId;
      id = R.id.menuImage;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) break missingId;
      id = R.id.attachmentView;
      AttachmentView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) break missingId;
      id = R.id.dividerView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      id = R.id.nameText;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) break missingId;
      id = R.id.repliesText;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) break missingId;
      id = R.id.dateText;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) break missingId;
      id = R.id.titleText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.visibilityImage;
      ImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) break missingId;
      // The root is cast rather than found, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PostRowBinding((ConstraintLayout) rootView, avatar, body, menuButton, attachment, divider, authorName, replyCount, date, title, privateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
