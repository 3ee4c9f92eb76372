/*
 * Inflates or binds the fragment_unit_ilt layout: a FrameLayout root around a NestedScrollView, a
 * LinearLayout area, a RecyclerView with a title, and two AppCompatTextViews for registration
 * text. The layout uses snake_case ids, and bind maps each one to a camelCase field, looking up
 * six views in order and stopping at the first one absent. Both inflate overloads inflate
 * detached, optionally add the view to a parent, and hand the inflated root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/** Hand-written ViewBinding for layout/fragment_unit_ilt, the shape the ViewBinding plugin generates. */
public final class FragmentUnitIltBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.content_scroll_view; each field below likewise comes from the snake_case form
   * of its name.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final LinearLayout mainVisibleAreaContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView recyclerViewTitle;

  @NonNull
  public final AppCompatTextView registerForCourseTextContainer;

  @NonNull
  public final AppCompatTextView registerForStartedCourseTextContainer;

  /**
   * Public, so callers can also build a binding straight from views they hold; no id check happens
   * on that path.
   */
  public FragmentUnitIltBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView contentScrollView, @NonNull LinearLayout mainVisibleAreaContainer, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView recyclerViewTitle, @NonNull AppCompatTextView registerForCourseTextContainer, @NonNull AppCompatTextView registerForStartedCourseTextContainer) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.mainVisibleAreaContainer = mainVisibleAreaContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.registerForCourseTextContainer = registerForCourseTextContainer;
    this.registerForStartedCourseTextContainer = registerForStartedCourseTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitIltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitIltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, because inflating with true would return the
    // parent. bind needs the layout's FrameLayout root instead.
    View root = inflater.inflate(R.layout.fragment_unit_ilt, parent, false);
    // Attaching calls addView on parent directly, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitIltBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. When, say, recycler_view_title is missing, the break
    // carries that id, and the exception message names it through getResourceName.
    missingId: {
      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) break missingId;
      id = R.id.main_visible_area_container;
      LinearLayout mainVisibleAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainVisibleAreaContainer == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.recycler_view_title;
      AppCompatTextView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) break missingId;
      id = R.id.register_for_course_text_container;
      AppCompatTextView registerForCourseTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerForCourseTextContainer == null) break missingId;
      id = R.id.register_for_started_course_text_container;
      AppCompatTextView registerForStartedCourseTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerForStartedCourseTextContainer == null) break missingId;
      // The cast requires a FrameLayout root; another root type throws ClassCastException even
      // after all six views are found.
      return new FragmentUnitIltBinding((FrameLayout) rootView, contentScrollView, mainVisibleAreaContainer, recyclerView, recyclerViewTitle, registerForCourseTextContainer, registerForStartedCourseTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
