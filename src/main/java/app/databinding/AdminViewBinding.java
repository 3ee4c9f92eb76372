/*
 * Binds the views of the admin statistics layout to typed fields. inflate builds the view tree
 * from the layout, and bind looks up each required child by ID. bind either returns a binding
 * holding all of them or throws on the first one it cannot find. The constructor is public, so a
 * caller can also build a binding from views it already holds without any lookup.
 * viewUsersButtonContainer and fabInfoBox are set from the same argument, so they always refer to
 * one FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_admin_view, the shape the ViewBinding plugin generates. */
public final class AdminViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.backgroundView rather than an ID matching the field name, so renaming either
   * side means updating bind.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ConstraintLayout statisticsContainer;

  /**
   * The four row fields map, in order, to statisticsRowFirst, statisticsRowSecond,
   * statisticsRowThird and statisticsRowFourth.
   */
  @NonNull
  public final StatisticsRowView statsTopRow;

  @NonNull
  public final StatisticsRowView statsBottomRow;

  @NonNull
  public final StatisticsRowView learnerStatsRow1;

  @NonNull
  public final StatisticsRowView learnerStatsRow2;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The SwipeRefreshLayout is stored as contentView but is looked up by R.id.swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final View separator;

  @NonNull
  public final Button refreshView;

  @NonNull
  public final FrameLayout viewUsersButtonContainer;

  /** The same view as {@link #viewUsersButtonContainer}, under the name other callers use. */
  @NonNull
  public final FrameLayout fabInfoBox;

  public AdminViewBinding(@NonNull FrameLayout rootView, @NonNull View loadingView, @NonNull ConstraintLayout statisticsContainer, @NonNull StatisticsRowView statsTopRow, @NonNull StatisticsRowView statsBottomRow, @NonNull StatisticsRowView learnerStatsRow1, @NonNull StatisticsRowView learnerStatsRow2, @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout contentView, @NonNull ToolbarTop toolbar, @NonNull View separator, @NonNull Button refreshView, @NonNull FrameLayout viewUsersButtonContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.statisticsContainer = statisticsContainer;
    this.statsTopRow = statsTopRow;
    this.statsBottomRow = statsBottomRow;
    this.learnerStatsRow1 = learnerStatsRow1;
    this.learnerStatsRow2 = learnerStatsRow2;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.separator = separator;
    this.refreshView = refreshView;
    this.viewUsersButtonContainer = viewUsersButtonContainer;
    // Aliases the same container, so any change made through either field affects one view.
    this.fabInfoBox = viewUsersButtonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root. Attaching
    // happens only through addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_admin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and only a
    // complete set of views reaches the return. Lookups run in field order, so with two views
    // missing the exception names the earlier one, for example backgroundView before
    // buttonRefresh.
    missingId: {
      id = R.id.backgroundView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) break missingId;
      id = R.id.statisticsContainer;
      ConstraintLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) break missingId;
      id = R.id.statisticsRowFirst;
      StatisticsRowView statsTopRow = ViewBindings.findChildViewById(rootView, id);
      if (statsTopRow == null) break missingId;
      id = R.id.statisticsRowSecond;
      StatisticsRowView statsBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (statsBottomRow == null) break missingId;
      id = R.id.statisticsRowThird;
      StatisticsRowView learnerStatsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (learnerStatsRow1 == null) break missingId;
      id = R.id.statisticsRowFourth;
      StatisticsRowView learnerStatsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (learnerStatsRow2 == null) break missingId;
      id = R.id.statisticsScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      id = R.id.toolbarTop;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.separatorView;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) break missingId;
      id = R.id.buttonRefresh;
      Button refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) break missingId;
      id = R.id.frameLayout;
      FrameLayout viewUsersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersButtonContainer == null) break missingId;
      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here, after all lookups have succeeded.
      return new AdminViewBinding((FrameLayout) rootView, loadingView, statisticsContainer, statsTopRow, statsBottomRow, learnerStatsRow1, learnerStatsRow2, scrollView, contentView, toolbar, separator, refreshView, viewUsersButtonContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
