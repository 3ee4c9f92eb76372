/*
 * Inflates or binds the recipient-selection screen, whose root ConstraintLayout holds a toolbar, a
 * search EditText, a FrameLayout content area, a SwipeRefreshLayout and a RecyclerView. bind
 * resolves the five views in the order contentView, recyclerView, refreshLayout, searchInput,
 * toolbar, and builds the binding only when all are found. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, then call bind on the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_select_recipients, the shape the ViewBinding plugin generates. */
public final class FragmentSelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ToolbarTop toolbar;

  private FragmentSelectRecipientsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull EditText searchInput, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so inflate returns the layout's own root
    // rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_select_recipients, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRecipientsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump straight to the error path with id still set to
    // the view that failed. For example, a layout missing only searchInput and toolbar reports
    // searchInput, since lookups stop at the first null.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The root is cast without a check, so binding a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups succeed.
      return new FragmentSelectRecipientsBinding((ConstraintLayout) rootView, contentView, recyclerView, refreshLayout, searchInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
