/*
 * Binds the default sheet layout. inflate builds the tree and passes its root to bind, which finds
 * the eight named views below that root: close button, header and content containers, scroll view
 * and its divider, background image, column and sheet layout. It keeps them for callers as final
 * fields beside the root. A binding is made only through bind, so every field is non-null once one
 * exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout;
import com.ixnolor.android.core.application.util.impl.SheetNestedScrollView;

/** Hand-written ViewBinding for layout/view_default_sheet, the shape the ViewBinding plugin generates. */
public final class ViewDefaultSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final View scrollDivider;

  @NonNull
  public final SheetNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView sheetBackground;

  @NonNull
  public final LinearLayout sheetColumn;

  @NonNull
  public final ScrollableSheetLayout sheetLayout;

  /**
   * Private, so the only way to get a binding is through bind, after all eight lookups have
   * succeeded.
   */
  private ViewDefaultSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull FrameLayout contentContainer, @NonNull FrameLayout headerContainer, @NonNull View scrollDivider, @NonNull SheetNestedScrollView scrollView, @NonNull AppCompatImageView sheetBackground, @NonNull LinearLayout sheetColumn, @NonNull ScrollableSheetLayout sheetLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.headerContainer = headerContainer;
    this.scrollDivider = scrollDivider;
    this.scrollView = scrollView;
    this.sheetBackground = sheetBackground;
    this.sheetColumn = sheetColumn;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here; callers always name a parent, or null, and say
   * whether to attach.
   */
  @NonNull
  public static ViewDefaultSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. inflate still returns the sheet's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.view_default_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultSheetBinding bind(@NonNull View rootView) {
    // id tracks each lookup as it happens, so the error names the first view that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss stops the search. If headerContainer and
      // sheetLayout were both absent, only headerContainer would be reported.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) break missingId;
      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) break missingId;
      id = R.id.scrollDivider;
      View scrollDivider = ViewBindings.findChildViewById(rootView, id);
      if (scrollDivider == null) break missingId;
      id = R.id.scrollView;
      SheetNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.sheetBackground;
      AppCompatImageView sheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (sheetBackground == null) break missingId;
      id = R.id.sheetColumn;
      LinearLayout sheetColumn = ViewBindings.findChildViewById(rootView, id);
      if (sheetColumn == null) break missingId;
      id = R.id.sheetLayout;
      ScrollableSheetLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) break missingId;
      // The cast needs the layout's root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ViewDefaultSheetBinding((ConstraintLayout) rootView, closeButton, contentContainer, headerContainer, scrollDivider, scrollView, sheetBackground, sheetColumn, sheetLayout);
    }
    // The resource name of the missing id turns a bare number into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
