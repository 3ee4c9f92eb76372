/*
 * Binds the course_unit_video layout, a ConstraintLayout root holding a media3 PlayerView and two
 * nested control layouts. The nested ones are not stored as raw views. bind finds each one's root
 * by id and passes it to that layout's own binding class, so callers reach the inner controls
 * through nested binding objects.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/course_unit_video, the shape the ViewBinding plugin generates. */
public final class FragmentUnitVideoAndAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutPlaybackSpeedControlsBinding playbackSpeedControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LayoutSubtitlesControlsBinding subtitlesControls;

  private FragmentUnitVideoAndAudioBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutPlaybackSpeedControlsBinding playbackSpeedControls, @NonNull PlayerView playerView, @NonNull LayoutSubtitlesControlsBinding subtitlesControls) {
    this.rootView = rootView;
    this.playbackSpeedControls = playbackSpeedControls;
    this.playerView = playerView;
    this.subtitlesControls = subtitlesControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_unit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playbackSpeedControls;
      // Fetched as a plain View, because its type and children are checked by
      // LayoutPlaybackSpeedControlsBinding.bind rather than here.
      View playbackSpeedControlsView = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedControlsView == null) break missingId;
      // The nested bind throws its own NullPointerException naming the inner missing id. A missing
      // child inside the speed controls therefore surfaces before playerView or subtitlesControls
      // are even looked up.
      LayoutPlaybackSpeedControlsBinding playbackSpeedControls = LayoutPlaybackSpeedControlsBinding.bind(playbackSpeedControlsView);
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) break missingId;
      id = R.id.subtitlesControls;
      View subtitlesControlsView = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesControlsView == null) break missingId;
      // Same nesting as above. By this point playbackSpeedControls and playerView have both been
      // found.
      LayoutSubtitlesControlsBinding subtitlesControls = LayoutSubtitlesControlsBinding.bind(subtitlesControlsView);
      // The cast requires the root to be a ConstraintLayout, the type getRoot returns.
      return new FragmentUnitVideoAndAudioBinding((ConstraintLayout) rootView, playbackSpeedControls, playerView, subtitlesControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
