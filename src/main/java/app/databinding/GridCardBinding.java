/*
 * Inflates or binds the item_course_grid layout, a CardView root holding an image, a status icon
 * and text, a progress bar with its text, and a title. bind looks up six views by id in
 * constructor order and builds the binding only when all are present. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then call bind. Of the two
 * public constructors, the eight-argument one forwards its first seven arguments to the
 * seven-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Hand-written ViewBinding for layout/item_course_grid, the shape the ViewBinding plugin generates. */
public final class GridCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView progressText;

  /**
   * Bound from R.id.pointsProgress, so the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView title;

  public GridCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image, @NonNull ImageView statusIcon, @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView statusText, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.statusIcon = statusIcon;
    this.progressText = progressText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind gets the CardView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_course_grid, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) break missingId;
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) break missingId;
      // If the image and status icon exist but pointsProgress does not, id holds pointsProgress at
      // the break, and the exception names that id.
      id = R.id.pointsProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The cast requires a CardView root; another root type throws ClassCastException.
      return new GridCardBinding((CardView) rootView, image, statusIcon, progressText, progressBar, statusText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public GridCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView image, @NonNull ImageView statusIcon,
      @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView statusText,
      @NonNull TextView title, int variant) {
    // Chained with this(...) so all field assignments stay in one constructor.
    this(rootView, image, statusIcon, progressText, progressBar, statusText, title);
  }
}
