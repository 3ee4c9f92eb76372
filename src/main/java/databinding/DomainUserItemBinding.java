/*
 * Binds the item_domain_user row: a FrameLayout root holding a spacer, two dividers, a constraint
 * Group, an avatar image and a name text. inflate and bind follow the same flow as the other
 * bindings. Lookups run in a fixed order, and the first missing id is named in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/item_domain_user, the shape the ViewBinding plugin generates. */
public final class DomainUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final Group avatarGroup;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /** The row's root, as the users list names it. */
  public final FrameLayout container;

  /**
   * container is assigned the same object as rootView, so getRoot() and container always return
   * one and the same view.
   */
  public DomainUserItemBinding(@NonNull FrameLayout rootView, @NonNull Space bottomSpace, @NonNull View sectionDivider, @NonNull View divider, @NonNull Group avatarGroup, @NonNull ImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.sectionDivider = sectionDivider;
    this.divider = divider;
    this.avatarGroup = avatarGroup;
    this.avatar = avatar;
    this.name = name;
    this.container = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomainUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomainUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind always receives the row's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_domain_user, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomainUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) break missingId;
      // Field names differ from layout ids: dividerStart feeds sectionDivider, dividerEnd feeds
      // divider, firstGroup feeds avatarGroup and avatarImage feeds avatar. Renaming an id means
      // changing the lookup here, not the field.
      id = R.id.dividerStart;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) break missingId;
      id = R.id.dividerEnd;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      id = R.id.firstGroup;
      Group avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) break missingId;
      id = R.id.avatarImage;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) break missingId;
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) break missingId;
      // The root must be a FrameLayout for this cast to succeed.
      return new DomainUserItemBinding((FrameLayout) rootView, bottomSpace, sectionDivider, divider, avatarGroup, avatar, name);
    }
    // At this point id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
