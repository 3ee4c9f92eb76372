/*
 * Binds layout_subtitles_controls, a LinearLayout root holding one SwitchCompat.
 * FragmentUnitVideoAndAudioBinding.bind passes this class's bind a root it found by id, so the
 * switch is reachable from the video binding as subtitlesControls.subtitlesSwitch.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/layout_subtitles_controls, the shape the ViewBinding plugin generates. */
public final class LayoutSubtitlesControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat subtitlesSwitch;

  private LayoutSubtitlesControlsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat subtitlesSwitch) {
    this.rootView = rootView;
    this.subtitlesSwitch = subtitlesSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitlesControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitlesControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout itself comes back for bind. parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_subtitles_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitlesControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitlesSwitch;
      // The result is cast to SwitchCompat, so a plain android.widget.Switch or any other view at
      // this id throws ClassCastException instead of yielding null.
      SwitchCompat subtitlesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSwitch == null) break missingId;
      return new LayoutSubtitlesControlsBinding((LinearLayout) rootView, subtitlesSwitch);
    }
    // Reached only when the switch is absent, so id is always R.id.subtitlesSwitch here. A nested
    // caller receives this exception as it is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
