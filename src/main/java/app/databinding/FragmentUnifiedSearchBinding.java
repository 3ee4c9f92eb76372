/*
 * Inflates or binds the unified search screen, a LinearLayout root holding a search bar, a
 * recent-searches list with its clear button, a no-results view, and a results group with a tab
 * layout and a ViewPager2. bind looks up the seven views in a fixed order and fails on the first
 * one absent. The constructor then derives two extra fields: the search bar's text field and a
 * second reference to the root. Both inflate overloads end in bind on the freshly inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.R;
import com.ixnolor.android.core.application.legacy.util.view.ContentEmptyOrErrorView;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.core.application.util.view.SearchBar;

/** Hand-written ViewBinding for layout/fragment_unified_search, the shape the ViewBinding plugin generates. */
public final class FragmentUnifiedSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearRecentSearchesButton;

  @NonNull
  public final ContentEmptyOrErrorView noResultsView;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final LinearLayout searchResultsGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /** The search bar's text field and the root, under the names the screen's handlers read. */
  @NonNull
  public final EditText searchText;

  /**
   * Holds the same LinearLayout as rootView and getRoot(), exposed as a public field.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentUnifiedSearchBinding(@NonNull LinearLayout rootView, @NonNull Button clearRecentSearchesButton, @NonNull ContentEmptyOrErrorView noResultsView, @NonNull RecyclerView recentSearchesList, @NonNull SearchBar searchBar, @NonNull LinearLayout searchResultsGroup, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clearRecentSearchesButton = clearRecentSearchesButton;
    this.noResultsView = noResultsView;
    this.recentSearchesList = recentSearchesList;
    this.searchBar = searchBar;
    this.searchResultsGroup = searchResultsGroup;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    // The EditText is fetched from the SearchBar once, during construction, and kept in a final
    // field. Callers therefore read the EditText the SearchBar returned at bind time.
    this.searchText = searchBar.getEditText();
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root pointing at the layout's own
    // LinearLayout, which bind casts. Inflating with attach set to true would hand back the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_unified_search, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearRecentSearchesButton;
      Button clearRecentSearchesButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentSearchesButton == null) break missingId;
      id = R.id.noResultsView;
      ContentEmptyOrErrorView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) break missingId;
      id = R.id.recentSearchesList;
      RecyclerView recentSearchesList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesList == null) break missingId;
      // searchBar must be found before the constructor runs, because the constructor calls
      // getEditText on it. The break on null ensures the constructor is never reached without it.
      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) break missingId;
      id = R.id.searchResultsGroup;
      LinearLayout searchResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsGroup == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The root must be a LinearLayout for this unchecked cast to succeed; otherwise
      // ClassCastException is thrown.
      return new FragmentUnifiedSearchBinding((LinearLayout) rootView, clearRecentSearchesButton, noResultsView, recentSearchesList, searchBar, searchResultsGroup, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
