/*
 * Inflates or binds the unit container layout, a ConstraintLayout with a FrameLayout placeholder,
 * a header Group, a ProgressBar, a SpinnerWithMessage and an upload-percentage TextView. bind
 * finds the five views by id, in the order of the constructor's parameters, and builds the binding
 * only if all exist. The constructor is public, so code can also build an instance from views it
 * already holds, without any lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

/** Hand-written ViewBinding for layout/fragment_unit_container, the shape the ViewBinding plugin generates. */
public final class FragmentUnitContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.progressSpinner, not from an id named contentView.
   */
  @NonNull
  public final SpinnerWithMessage contentView;

  @NonNull
  public final Group gUnitContainerHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.flUnitContainerPlayer. Field names here differ from the layout ids, so search
   * the layout by the ids in bind when renaming.
   */
  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final TextView tvUploadsPercentage;

  /**
   * Parameter order differs from field order: placeholder comes second and contentView fifth, so
   * positional calls must follow this signature.
   */
  public FragmentUnitContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout placeholder, @NonNull Group gUnitContainerHeader, @NonNull ProgressBar progressBar, @NonNull SpinnerWithMessage contentView, @NonNull TextView tvUploadsPercentage) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.gUnitContainerHeader = gUnitContainerHeader;
    this.progressBar = progressBar;
    this.placeholder = placeholder;
    this.tvUploadsPercentage = tvUploadsPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flUnitContainerPlayer;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) break missingId;
      id = R.id.gUnitContainerHeader;
      Group gUnitContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (gUnitContainerHeader == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.progressSpinner;
      SpinnerWithMessage contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      id = R.id.tvUploadsPercentage;
      TextView tvUploadsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadsPercentage == null) break missingId;
      return new FragmentUnitContainerBinding((ConstraintLayout) rootView, placeholder, gUnitContainerHeader, progressBar, contentView, tvUploadsPercentage);
    }
    // The message names the id that failed first in lookup order. For example, it names
    // flUnitContainerPlayer when the placeholder is absent, even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
