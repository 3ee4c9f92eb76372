/*
 * Binds the sort controls of a list screen: a MaxWidthFrameLayout root holding four buttons to
 * sort by category, date, name and status. Only bind is offered, so the caller inflates the layout
 * and passes in its root. bind takes sortView from the root itself, finds the buttons in a fixed
 * order and throws naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout;

/** Hand-written ViewBinding for layout/fragment_course_list, the shape the ViewBinding plugin generates. */
public final class SortButtonsBinding implements ViewBinding {
  @NonNull
  private final MaxWidthFrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root, not by ID.
   */
  @NonNull
  public final MaxWidthFrameLayout sortView;

  @NonNull
  public final Button sortByCategory;

  @NonNull
  public final Button sortByDate;

  @NonNull
  public final Button sortByName;

  @NonNull
  public final Button sortByStatus;

  public SortButtonsBinding(@NonNull MaxWidthFrameLayout rootView, @NonNull MaxWidthFrameLayout sortView, @NonNull Button sortByCategory, @NonNull Button sortByDate, @NonNull Button sortByName, @NonNull Button sortByStatus) {
    this.rootView = rootView;
    this.sortView = sortView;
    this.sortByCategory = sortByCategory;
    this.sortByDate = sortByDate;
    this.sortByName = sortByName;
    this.sortByStatus = sortByStatus;
  }

  @Override
  @NonNull
  public MaxWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root, so the root cannot be found
      // by its own ID. This cast throws ClassCastException before any lookup if the root is
      // another type.
      MaxWidthFrameLayout sortView = (MaxWidthFrameLayout) rootView;
      id = R.id.sortByCategory;
      Button sortByCategory = ViewBindings.findChildViewById(rootView, id);
      if (sortByCategory == null) break missingId;
      id = R.id.sortByDate;
      Button sortByDate = ViewBindings.findChildViewById(rootView, id);
      if (sortByDate == null) break missingId;
      id = R.id.sortByName;
      Button sortByName = ViewBindings.findChildViewById(rootView, id);
      if (sortByName == null) break missingId;
      id = R.id.sortByStatus;
      Button sortByStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortByStatus == null) break missingId;
      // The second cast of the same object, which already succeeded above.
      return new SortButtonsBinding((MaxWidthFrameLayout) rootView, sortView, sortByCategory, sortByDate, sortByName, sortByStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
