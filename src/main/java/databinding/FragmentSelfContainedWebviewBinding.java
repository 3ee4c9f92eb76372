/*
 * Binds the self-contained web view layout: a FrameLayout root holding a back button, a progress
 * bar, a LinearLayout and two FrameLayout containers, one for a web view and one for a file
 * viewer. The constructor is private, so instances come only from inflate, which inflates the
 * layout resource and then calls bind, or from bind on an existing tree. bind checks the five
 * views in declaration order and stops at the first one absent, reporting its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.R;

/** Hand-written ViewBinding for layout/fragment_self_contained_webview, the shape the ViewBinding plugin generates. */
public final class FragmentSelfContainedWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout fileViewerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Private: only bind creates instances, and it does so after every lookup has succeeded, so no
   * field is ever null.
   */
  private FragmentSelfContainedWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton, @NonNull FrameLayout fileViewerContainer, @NonNull ProgressBar progressBar, @NonNull FrameLayout webViewContainer, @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fileViewerContainer = fileViewerContainer;
    this.progressBar = progressBar;
    this.webViewContainer = webViewContainer;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's layout params.
    // Attaching, when asked for, is done by addView just after.
    View root = inflater.inflate(R.layout.fragment_self_contained_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding bind(@NonNull View rootView) {
    // The labelled block acts as an early exit: any null lookup breaks out with id still holding
    // the ID just tried. For example, a missing progressBar leaves id at R.id.progressBar, and
    // backButton and fileViewerContainer, already found, are discarded.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.fileViewerContainer;
      FrameLayout fileViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileViewerContainer == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) break missingId;
      id = R.id.webViewLayout;
      LinearLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) break missingId;
      return new FragmentSelfContainedWebviewBinding((FrameLayout) rootView, backButton, fileViewerContainer, progressBar, webViewContainer, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
