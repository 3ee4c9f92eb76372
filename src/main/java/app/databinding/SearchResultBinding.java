package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Hand-written ViewBinding that R8 merged for several layouts with a ConstraintLayout root; each
 * constructor stands for one layout and sets {@link #variant}. Fields a layout lacks stay null.
 * <ul>
 *   <li>0: empty or error view (layout/view_empty_or_error, EmptyOrErrorView)</li>
 *   <li>1: search entry row (layout/item_search_entry, SearchResultsAdapter)</li>
 *   <li>2: image sheet (layout/search_result, ImageSheetView)</li>
 *   <li>3: spinner with message (layout/view_spinner_with_message, {@link #inflate})</li>
 * </ul>
 */
public final class SearchResultBinding implements ViewBinding {
  public final int variant;
  @NonNull
  private final ConstraintLayout rootView;

  // empty or error view
  public View buttonRetry;
  public View errorTitle;
  public View image;
  // search entry row
  public View leadingView;
  public TextView title;
  public TextView subtitle;
  // image sheet
  public FrameLayout bottomSheetFragment;
  public AppCompatImageView imageView;
  public ShapeableImageView imageViewShaped;
  public AppCompatImageView ivNavigationIcon;
  public View searchResultDivider;
  public AppCompatTextView tvResultTitle;
  /** The image sheet's spinning icon, hidden once the image is laid out (app.login.LayoutChangeListener 1). */
  public AppCompatImageView loadingIndicatorView;
  // spinner with message
  public ProgressBar indeterminateIndicator;
  public TextView message;
  public View waitForServerBlur;

  private SearchResultBinding(ConstraintLayout rootView, int variant) {
    this.rootView = rootView;
    this.variant = variant;
  }

  /** Empty or error view. */
  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonRetry, @NonNull TextView errorTitle,
      @NonNull ImageView image, int variant) {
    this(rootView, variant);
    this.buttonRetry = buttonRetry;
    this.errorTitle = errorTitle;
    this.image = image;
  }

  /** Search entry row. */
  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull View leadingView, @NonNull TextView title,
      @NonNull TextView subtitle, int variant) {
    this(rootView, variant);
    this.leadingView = leadingView;
    this.title = title;
    this.subtitle = subtitle;
  }

  /** Image sheet. */
  public SearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomSheetFragment,
      @NonNull AppCompatImageView imageView, @NonNull ShapeableImageView imageViewShaped,
      @NonNull AppCompatImageView ivNavigationIcon, @NonNull View searchResultDivider,
      @NonNull AppCompatTextView tvResultTitle) {
    this(rootView, 2);
    this.bottomSheetFragment = bottomSheetFragment;
    this.imageView = imageView;
    this.imageViewShaped = imageViewShaped;
    this.ivNavigationIcon = ivNavigationIcon;
    this.loadingIndicatorView = ivNavigationIcon;
    this.searchResultDivider = searchResultDivider;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the spinner with message (layout/view_spinner_with_message). */
  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.view_spinner_with_message, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    int id = R.id.indeterminateIndicator;
    ProgressBar indeterminateIndicator = ViewBindings.findChildViewById(view, id);
    TextView message = null;
    View waitForServerBlur = null;
    if (indeterminateIndicator != null) {
      message = ViewBindings.findChildViewById(view, id = R.id.message);
      if (message != null) {
        waitForServerBlur = ViewBindings.findChildViewById(view, id = R.id.waitForServerBlur);
      }
    }
    if (waitForServerBlur == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    SearchResultBinding binding = new SearchResultBinding((ConstraintLayout) view, 3);
    binding.indeterminateIndicator = indeterminateIndicator;
    binding.message = message;
    binding.waitForServerBlur = waitForServerBlur;
    return binding;
  }
}
