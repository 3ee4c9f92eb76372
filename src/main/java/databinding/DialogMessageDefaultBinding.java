/*
 * Binds the ten child views of dialog_message_default to typed fields under a ConstraintLayout
 * root. inflate inflates the layout unattached, adds it to the parent if asked, then passes it to
 * bind. bind looks each id up in a fixed order and stops at the first one missing, throwing with
 * that id's resource name. The constructor only stores the references it is given and checks
 * nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/dialog_message_default, the shape the ViewBinding plugin generates. */
public final class DialogMessageDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final AppCompatCheckBox addToCalendar;

  @NonNull
  public final FrameLayout addToCalendarContainer;

  @NonNull
  public final View addToCalendarDivider;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView title;

  public DialogMessageDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionButtons, @NonNull AppCompatCheckBox addToCalendar, @NonNull FrameLayout addToCalendarContainer, @NonNull View addToCalendarDivider, @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView icon, @NonNull AppCompatTextView message, @NonNull ProgressBar progress, @NonNull Space spacer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.addToCalendar = addToCalendar;
    this.addToCalendarContainer = addToCalendarContainer;
    this.addToCalendarDivider = addToCalendarDivider;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.message = message;
    this.progress = progress;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to resolve against, and nothing
   * is attached.
   */
  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the returned view is
    // the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_message_default, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageDefaultBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labeled block names the view that
    // was absent; for example, if both close_icon and title are missing, the message names
    // close_icon because it is checked first.
    int id;
    missingId: {
      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) break missingId;
      id = R.id.add_to_calendar;
      AppCompatCheckBox addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) break missingId;
      id = R.id.add_to_calendar_container;
      FrameLayout addToCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarContainer == null) break missingId;
      id = R.id.add_to_calendar_divider;
      View addToCalendarDivider = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarDivider == null) break missingId;
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) break missingId;
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogMessageDefaultBinding((ConstraintLayout) rootView, actionButtons, addToCalendar, addToCalendarContainer, addToCalendarDivider, closeIcon, icon, message, progress, spacer, title);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
