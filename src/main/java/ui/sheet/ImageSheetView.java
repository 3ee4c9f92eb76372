/*
 * Builds a sheet header that shows a title above an image and, when a video player is supplied,
 * hosts that player as well. The constructor inflates the layout, checks every required view, and
 * picks the shaped image view when a player exists or the plain one otherwise. It also sets the
 * title and starts the navigation icon's drawable animation. bindView later loads the image into
 * the chosen view through the lazily resolved loader and attaches the player to the frame.
 * onDismiss tells the current video controller that the sheet went away.
 */
package ui.sheet;

import sheet.SheetHeader;

import app.attachments.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.R;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.messages.DispatchFunction;
import app.wiring.ServiceFactoryLambda;
import app.util.common.AppHelpers;
import app.login.LayoutChangeListener;
import app.startup.CourseResumeState;
import app.databinding.SearchResultBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ImageSheetView implements SheetHeader, KoinComponent {

    /**
     * Passed unchanged to the image loader in bindView.
     */
    public final String image;

    /**
     * May be null. Null means an image-only header: the plain image view is used, nothing is
     * attached in bindView and onDismiss does nothing.
     */
    public final UniversalVideoPlayerView videoPlayer;

    public final Lazy imageLoader;

    public final SearchResultBinding binding;

    public final ConstraintLayout root;

    public final AppCompatImageView imageView;

    public ImageSheetView(String text, String image, UniversalVideoPlayerView videoPlayer, Context context) {
        this.image = image;
        this.videoPlayer = videoPlayer;
        // Resolved once, on the first getValue in bindView; SYNCHRONIZED keeps concurrent first
        // calls to a single creation.
        this.imageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactoryLambda(4, this));
        View rootView = LayoutInflater.from(context).inflate(R.layout.search_result, null, false);
        // id is updated before each lookup, so the exception after the chain names the first view
        // that is missing from the inflated layout.
        int id = R.id.bottom_sheet_fragment;
        FrameLayout bottomSheetFragment = (FrameLayout) AppHelpers.findDescendantView(rootView, R.id.bottom_sheet_fragment);
        if (bottomSheetFragment != null) {
            id = R.id.flow;
            if (((Flow) AppHelpers.findDescendantView(rootView, R.id.flow)) != null) {
                id = R.id.image_view;
                AppCompatImageView plainImageView = (AppCompatImageView) AppHelpers.findDescendantView(rootView, R.id.image_view);
                if (plainImageView != null) {
                    id = R.id.image_view_shaped;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) AppHelpers.findDescendantView(rootView, R.id.image_view_shaped);
                    if (shapeableImageView != null) {
                        id = R.id.ivNavigationIcon;
                        AppCompatImageView ivNavigationIcon = (AppCompatImageView) AppHelpers.findDescendantView(rootView, R.id.ivNavigationIcon);
                        if (ivNavigationIcon != null) {
                            id = R.id.searchResultDivider;
                            View searchResultDivider = AppHelpers.findDescendantView(rootView, R.id.searchResultDivider);
                            if (searchResultDivider != null) {
                                id = R.id.tvResultTitle;
                                AppCompatTextView tvResultTitle = (AppCompatTextView) AppHelpers.findDescendantView(rootView, R.id.tvResultTitle);
                                if (tvResultTitle != null) {
                                    this.binding = new SearchResultBinding((ConstraintLayout) rootView, bottomSheetFragment, plainImageView, shapeableImageView, ivNavigationIcon, searchResultDivider, tvResultTitle);
                                    // Only the chosen view receives the image and the layout
                                    // listener; the other image view is left alone.
                                    this.imageView = videoPlayer != null ? shapeableImageView : plainImageView;
                                    ConstraintLayout root = this.binding.getRoot();
                                    this.root = root;
                                    tvResultTitle.setText(text);
                                    Drawable drawable = ivNavigationIcon.getDrawable();
                                    // The navigation icon's drawable is passed on at creation, so
                                    // its animation starts before any image is loaded.
                                    CourseResumeState.startAnimation(drawable);
                                    // The layout listener with selector 1 is registered on the
                                    // chosen image view only.
                                    this.imageView.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getView() {
        return this.root;
    }

    @Override
    public void bindView(DefaultSheetView sheet) {
        ((ImageLoader) this.imageLoader.getValue()).loadImage(this.image, this.imageView, null, new DispatchFunction(6, this));
        UniversalVideoPlayerView videoPlayer = this.videoPlayer;
        if (videoPlayer != null) {
            // The player is attached to the bottom_sheet_fragment frame right after the image load
            // starts, and only when one was supplied.
            videoPlayer.attachTo(this.binding.bottomSheetFragment);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final boolean isExpanded() {
        // Always reports not expanded, whatever state the sheet is in.
        return false;
    }

    @Override
    public final void onDismiss() {
        // The current controller is notified only when this header was built with a player and a
        // controller currently exists; true is passed in that case.
        if (this.videoPlayer != null) {
            player.VideoPlayerController videoPlayerCallbacks = player.VideoPlayerController.Companion.getCurrent();
            if (videoPlayerCallbacks != null) {
                videoPlayerCallbacks.onSheetDismissed(true);
            }
        }
    }

    @Override
    public final void onStateChanged(DefaultSheetView sheet) {
    }
}
