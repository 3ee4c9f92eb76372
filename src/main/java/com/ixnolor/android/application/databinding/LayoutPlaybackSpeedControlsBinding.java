/*
 * Binds layout_playback_speed_controls, a LinearLayout root holding a FrameLayout speedButton with
 * an icon and text, plus five TextViews whose ids run from speed_06_tb to speed_20_tb. It can be
 * built on its own through inflate. It can also be built nested, as
 * FragmentUnitVideoAndAudioBinding does when it passes a view it found to bind. In both cases all
 * eight children must be present.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

/** Hand-written ViewBinding for layout/layout_playback_speed_controls, the shape the ViewBinding plugin generates. */
public final class LayoutPlaybackSpeedControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout speedButton;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final TextView speedText;

  /**
   * Field names are the camel-case form of the snake-case ids, so speed_125_tb becomes speed125Tb.
   * Renaming an id means changing the field and its lookup in bind together.
   */
  @NonNull
  public final TextView speed06Tb;

  @NonNull
  public final TextView speed10Tb;

  @NonNull
  public final TextView speed125Tb;

  @NonNull
  public final TextView speed15Tb;

  @NonNull
  public final TextView speed20Tb;

  private LayoutPlaybackSpeedControlsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout speedButton, @NonNull ImageView speedIcon, @NonNull TextView speedText, @NonNull TextView speed06Tb, @NonNull TextView speed10Tb, @NonNull TextView speed125Tb, @NonNull TextView speed15Tb, @NonNull TextView speed20Tb) {
    this.rootView = rootView;
    this.speedButton = speedButton;
    this.speedIcon = speedIcon;
    this.speedText = speedText;
    this.speed06Tb = speed06Tb;
    this.speed10Tb = speed10Tb;
    this.speed125Tb = speed125Tb;
    this.speed15Tb = speed15Tb;
    this.speed20Tb = speed20Tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackSpeedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaybackSpeedControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_playback_speed_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * FragmentUnitVideoAndAudioBinding.bind calls this with a child view it found. An exception
   * thrown here passes through that bind and names an id from this layout, not the outer one.
   */
  @NonNull
  public static LayoutPlaybackSpeedControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button and its icon and text are checked before the five speed entries. A layout
      // missing both speed_icon and speed_15_tb therefore reports speed_icon.
      id = R.id.speed_button;
      FrameLayout speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) break missingId;
      id = R.id.speed_icon;
      ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) break missingId;
      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) break missingId;
      id = R.id.speed_06_tb;
      TextView speed06Tb = ViewBindings.findChildViewById(rootView, id);
      if (speed06Tb == null) break missingId;
      id = R.id.speed_10_tb;
      TextView speed10Tb = ViewBindings.findChildViewById(rootView, id);
      if (speed10Tb == null) break missingId;
      id = R.id.speed_125_tb;
      TextView speed125Tb = ViewBindings.findChildViewById(rootView, id);
      if (speed125Tb == null) break missingId;
      id = R.id.speed_15_tb;
      TextView speed15Tb = ViewBindings.findChildViewById(rootView, id);
      if (speed15Tb == null) break missingId;
      id = R.id.speed_20_tb;
      TextView speed20Tb = ViewBindings.findChildViewById(rootView, id);
      if (speed20Tb == null) break missingId;
      // The root must be a LinearLayout for this cast. speedButton is typed FrameLayout, so
      // speed_button must point at a FrameLayout or a subclass of it.
      return new LayoutPlaybackSpeedControlsBinding((LinearLayout) rootView, speedButton, speedIcon, speedText, speed06Tb, speed10Tb, speed125Tb, speed15Tb, speed20Tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
