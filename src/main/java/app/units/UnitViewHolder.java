/*
 * Renders one unit row: bindUnit sets the download indicator, lock icon, type icon, title colour,
 * subtitle and action area from a UnitSnapshot, mainly from its active download's status, isHidden
 * and cachedFlagB. RecyclerView reuses holders, so each branch of bindUnit sets every view it
 * controls rather than relying on what a previous row left.
 */
package app.units;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.attachments.DeviceConfig;
import app.databinding.MessageItemBinding;
import app.download.DownloadStatus;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.res.ResourcesCompat;
import app.R;
import kotlin.jvm.internal.Intrinsics;
import app.unit.snapshot.UnitSnapshot;
import kotlin.Lazy;
import com.ixnolor.android.core.domain.entities.app.DownloadProgress;
import com.ixnolor.android.core.domain.entities.unit.UnitCompletionStatus;
import com.ixnolor.android.core.domain.entities.unit.UnitType;
import com.ixnolor.android.core.platform.content.unit_content_downloader.impl.ActiveDownload;

public final class UnitViewHolder extends RecyclerView.ViewHolder {
    public Integer progress;
    public final UnitsAdapter adapter;
    public final MessageItemBinding binding;

    /**
     * Set once at construction.
     */
    public UnitViewHolder(UnitsAdapter adapter, View view, MessageItemBinding messageItemBinding) {
        super(view);
        this.adapter = adapter;
        this.binding = messageItemBinding;
        // The side panel is shown only on tablets in landscape
        messageItemBinding.sidePanel.setVisibility(((DeviceConfig) adapter.config.getValue()).isTablet()
                && ((DeviceConfig) adapter.config.getValue()).isLandscape() ? View.VISIBLE : View.GONE);
    }

    /**
     * z shows or hides the action area; a null downloader or status counts as no download.
     */
    public final void bindUnit(UnitSnapshot unitSnapshot, boolean z) {
        boolean z2;
        boolean zHasLargeIcon;
        int i;
        ActiveDownload downloader = unitSnapshot.downloader;
        DownloadStatus downloadStatus = downloader != null ? downloader.downloadStatus : null;
        boolean z4 = true;
        // A download counts as finished only when its phase is COMPLETED.
        if ((downloadStatus != null ? downloadStatus.phase : null) == DownloadProgress.Phase.COMPLETED) {
            z2 = true;
        } else {
            z2 = false;
        }
        // The downloading icon is chosen only for a hidden unit without a finished download.
        if (!unitSnapshot.isHidden || z2) {
            zHasLargeIcon = false;
        } else {
            zHasLargeIcon = true;
        }
        DownloadProgress.Phase phase;
        // The progress bar takes precedence over the downloading icon: a hidden unit at progress
        // 40 in a phase that supports progress, with cachedFlagB not TRUE, shows the bar at 40;
        // progress 0 falls through to the icon or to no indicator.
        if (!z2 && downloadStatus != null && (phase = downloadStatus.phase) != null && phase.getSupportsProgress() && downloadStatus.progress != 0 && !Intrinsics.areEqual(unitSnapshot.cachedFlagB, Boolean.TRUE)) {
            // INVISIBLE, so the icon keeps its layout space.
            this.binding.downloadIcon.setVisibility(View.INVISIBLE);
            ProgressBar progressBar = (ProgressBar) this.binding.downloadProgress;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(downloadStatus.progress);
        } else if (zHasLargeIcon) {
            Drawable drawable = ((ImageView) this.binding.downloadIcon).getDrawable();
            // Only an AnimationDrawable can be started; any other drawable just shows still.
            AnimationDrawable animationDrawable = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            this.binding.downloadIcon.setVisibility(View.VISIBLE);
            ((ProgressBar) this.binding.downloadProgress).setVisibility(View.INVISIBLE);
        } else {
            this.binding.downloadIcon.setVisibility(View.INVISIBLE);
            ((ProgressBar) this.binding.downloadProgress).setVisibility(View.INVISIBLE);
            // With no indicator, any animation left on the container is cleared and cancelled so a
            // reused row stops animating.
            View view = (ConstraintLayout) this.binding.container;
            view.clearAnimation();
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
        if (z2) {
            this.binding.downloadIcon.setVisibility(View.INVISIBLE);
            ((ProgressBar) this.binding.downloadProgress).setVisibility(View.INVISIBLE);
        }
        ImageView lockIcon = (ImageView) this.binding.lockIcon;
        boolean booleanValue = Intrinsics.areEqual(unitSnapshot.cachedFlagB, Boolean.TRUE);
        // Lock shows only when cachedFlagB is TRUE, the unit isn't hidden and it is trackable; a
        // null flag counts as false.
        lockIcon.setVisibility((!booleanValue || unitSnapshot.isHidden || !unitSnapshot.isTrackable) ? View.GONE : View.VISIBLE);
        // Pending downloads and completed units get their own icon, the rest one by unit type
        if (zHasLargeIcon) {
            i = R.drawable.ic_unit_downloading;
        } else {
            if (unitSnapshot.completionStatus == UnitCompletionStatus.completed) {
                i = R.drawable.ic_unit_completed;
            } else {
                UnitType type = unitSnapshot.type;
                // Several types share one icon; a type missing from the switch throws
                // NoWhenBranchMatchedException.
                switch (type) {
                    case test:
                    case survey:
                    case assignment:
                        i = R.drawable.ic_unit_test;
                        break;
                    case video:
                    case audio:
                    case audio_legacy:
                    case youtube:
                    case vimeo:
                        i = R.drawable.ic_unit_media;
                        break;
                    case scorm:
                        i = R.drawable.ic_unit_scorm;
                        break;
                    case unknown:
                    case webpage:
                    case iframe:
                    case iframe_online_only:
                    case document:
                    case unit:
                    case wistia:
                    case instructor:
                    case tincan:
                    case slideshare:
                    case prezi:
                    case google_doc:
                    case image:
                    case h5p:
                    case craft:
                        i = R.drawable.ic_unit_page;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        ((ImageView) this.binding.typeIcon).setImageResource(i);
        TextView titleText = (TextView) this.binding.titleText;
        titleText.setText(unitSnapshot.name);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.container;
        Resources resources = constraintLayout.getContext().getResources();
        int i3 = R.color.unit_title;
        // The completed colour needs both a completed status and cachedFlagB TRUE; a completed
        // unit without the flag keeps the normal colour.
        if (unitSnapshot.completionStatus == UnitCompletionStatus.completed && Intrinsics.areEqual(unitSnapshot.cachedFlagB, Boolean.TRUE)) {
            i3 = R.color.unit_title_completed;
        }
        // The colour is resolved with the container's theme, so themed colour values apply.
        titleText.setTextColor(ResourcesCompat.getColor(resources, i3, constraintLayout.getContext().getTheme()));
        TextView textView = (TextView) this.binding.subtitle;
        // The subtitle shows whenever the unit is not both trackable and playable.
        if (!unitSnapshot.isTrackable || !unitSnapshot.isPlayable) {
            z4 = false;
        }
        textView.setVisibility(!z4 ? View.VISIBLE : View.GONE);
        // Not trackable wins: a unit neither trackable nor playable shows the not-trackable text,
        // and a trackable, playable unit gets empty text.
        Integer num = !unitSnapshot.isTrackable ? Integer.valueOf(R.string.unit_not_trackable) : !unitSnapshot.isPlayable ? Integer.valueOf(R.string.unit_not_playable) : null;
        String string = num != null ? textView.getContext().getString(num.intValue()) : "";
        if (string == null) {
            string = "";
        }
        textView.setText(string);
        this.binding.actions.setVisibility(!z ? View.GONE : View.VISIBLE);
    }
}
