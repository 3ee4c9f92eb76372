/*
 * Binds the course list layout: a toolbar, sort buttons, a RecyclerView of courses inside a
 * SwipeRefreshLayout, and an overlay frame, all under a FrameLayout root. The sort buttons form an
 * included layout, so bind finds its root view and hands it to SortButtonsBinding.bind, nesting
 * that binding here. Any required child that is not found stops bind with an exception naming its
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_course_list, the shape the ViewBinding plugin generates. */
public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView and exposes it publicly, since rootView is private.
   */
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final SortButtonsBinding sortButtons;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView coursesList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ToolbarTop toolbar;

  /**
   * Public, so a binding can be built from existing views without the lookups in bind; both root
   * fields are set from the one rootView argument.
   */
  public FragmentCourseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toolbarContainer, @NonNull SortButtonsBinding sortButtons, @NonNull FrameLayout contentFrame, @NonNull RecyclerView coursesList, @NonNull SwipeRefreshLayout refresh, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.rootView_ = rootView;
    this.toolbarContainer = toolbarContainer;
    this.sortButtons = sortButtons;
    this.contentFrame = contentFrame;
    this.coursesList = coursesList;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) break missingId;
      id = R.id.sortView;
      View sortButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (sortButtonsView == null) break missingId;
      // Only the presence of the sortView root is checked here; the views inside it are left to
      // SortButtonsBinding.bind.
      SortButtonsBinding sortButtons = SortButtonsBinding.bind(sortButtonsView);
      id = R.id.overlayLayout;
      // contentFrame is found under R.id.overlayLayout, and refresh under R.id.swipeRefreshLayout.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) break missingId;
      id = R.id.coursesList;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) break missingId;
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) break missingId;
      // The toolbar uses R.id.toolbar, a separate ID from the toolbarContainer looked up first.
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCourseListBinding((FrameLayout) rootView, toolbarContainer, sortButtons, contentFrame, coursesList, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
