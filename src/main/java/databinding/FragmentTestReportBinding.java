/*
 * Binds the test report layout, a ConstraintLayout root holding a FrameLayout container and the
 * app's top toolbar. bind resolves the container and then the toolbar. It returns a binding only
 * when both exist and otherwise throws a NullPointerException that names the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/** Hand-written ViewBinding for layout/fragment_test_report, the shape the ViewBinding plugin generates. */
public final class FragmentTestReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID web_view_container; the field takes the camel-case form of that name.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ToolbarTop toolbar;

  public FragmentTestReportBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout webViewContainer, @NonNull ToolbarTop toolbar) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while attaching stays under this method's control. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the message: if both views were missing, only
      // web_view_container would be named.
      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) break missingId;
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      return new FragmentTestReportBinding((ConstraintLayout) rootView, webViewContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
