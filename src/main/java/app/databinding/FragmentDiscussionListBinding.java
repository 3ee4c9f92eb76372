/*
 * Holds typed references to the discussion list views: a RecyclerView, a sort menu given as a
 * nested MaxWidthFrameBinding, an overlay frame, a SwipeRefreshLayout and a top toolbar, under a
 * FrameLayout root. Instances are built through the public constructor, which stores each argument
 * as given.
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

/** Hand-written ViewBinding for layout/fragment_discussion_list, the shape the ViewBinding plugin generates. */
public final class FragmentDiscussionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaxWidthFrameBinding sortMenu;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarTop toolbar;

  /**
   * No view is looked up or checked here, so the caller is responsible for passing views from one
   * inflated tree, with rootView as the view getRoot returns.
   */
  public FragmentDiscussionListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull MaxWidthFrameBinding sortMenu, @NonNull FrameLayout overlay, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sortMenu = sortMenu;
    this.overlay = overlay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
