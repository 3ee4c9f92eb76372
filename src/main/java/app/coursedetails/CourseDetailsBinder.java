/*
 * Looks up every view of the course details layout under a given root and packs them into one
 * SheetTabsBinding, with two nested ScrollCardBindings for the left and right panels. Lookups run
 * in a fixed order and stop at the first required view that is absent. Two variables track that
 * ID: missingId for views searched from the root and missingChildId for views inside a panel. A
 * labelled block sends failures of root-level lookups to a single throw at the end, while each
 * panel throws from its own resources.
 */
package app.coursedetails;

import com.ixnolor.android.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.SheetTabsBinding;
import app.databinding.ScrollCardBinding;
import app.util.common.AppHelpers;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;
import com.ixnolor.android.core.application.util.view.ReadMoreTextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds SheetTabsBinding from a root view. Each required view that is missing throws
 * NullPointerException naming its resource. The bottom sheet, side sheet, shadow view, barrier and
 * top guideline are not null-checked.
 */
public final class CourseDetailsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single View argument. The class, name and signature passed here
     * only describe the reference; invoke does not read them.
     */
    public static final CourseDetailsBinder INSTANCE = new CourseDetailsBinder(1, SheetTabsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentCourseDetailsBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null root fails here with a NullPointerException naming p0, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        Barrier barrier = (Barrier) AppHelpers.findDescendantView(view, R.id.barrierHeader);
        // Starts at appBar because it is the first required root view. Each later root lookup sets
        // missingId before it runs, so a failure names that view.
        int missingId = R.id.appBar;
        View appBar = AppHelpers.findDescendantView(view, R.id.appBar);
        // Leaving this block by break, or by falling out of it, means a root-level view is absent
        // and missingId names it. Panel failures throw inside instead.
        lookup: {
            if (appBar != null) {
                // The two sheets are passed into the binding exactly as found, so the binding's
                // fields for them may hold null.
                DefaultSheetView bottomSheet = (DefaultSheetView) AppHelpers.findDescendantView(view, R.id.bottomSheet);
                DefaultSheetView sideSheet = (DefaultSheetView) AppHelpers.findDescendantView(view, R.id.sideSheet);
                missingId = R.id.leftPanel;
                View leftPanel = AppHelpers.findDescendantView(view, R.id.leftPanel);
                if (leftPanel != null) {
                    // missingChildId is set before each left-panel lookup whose failure has no
                    // else branch of its own, so the throw after the nested checks still names the
                    // right view. For example, when guidelineEnd is absent, it already holds
                    // guidelineEnd.
                    int missingChildId = R.id.guidelineStart;
                    // The guidelines are only checked for presence; they are not stored in the
                    // panel binding.
                    if ((Guideline) AppHelpers.findDescendantView(leftPanel, R.id.guidelineStart) != null) {
                        missingChildId = R.id.guidelineEnd;
                        if ((Guideline) AppHelpers.findDescendantView(leftPanel, R.id.guidelineEnd) != null) {
                            missingChildId = R.id.image;
                            ShapeableImageView avatarImage = (ShapeableImageView) AppHelpers.findDescendantView(leftPanel, R.id.image);
                            if (avatarImage != null) {
                                ImageView badgeImage = (ImageView) AppHelpers.findDescendantView(leftPanel, R.id.statusIcon);
                                if (badgeImage != null) {
                                    // pointsFlow, and textFlow below, are likewise checked but not
                                    // kept.
                                    if ((Flow) AppHelpers.findDescendantView(leftPanel, R.id.pointsFlow) != null) {
                                        TextView nameText = (TextView) AppHelpers.findDescendantView(leftPanel, R.id.progressText);
                                        if (nameText != null) {
                                            ProgressBar pointsProgress = (ProgressBar) AppHelpers.findDescendantView(leftPanel, R.id.pointsProgress);
                                            if (pointsProgress != null) {
                                                ReadMoreTextView pointsText = (ReadMoreTextView) AppHelpers.findDescendantView(leftPanel, R.id.description);
                                                if (pointsText != null) {
                                                    if ((Flow) AppHelpers.findDescendantView(leftPanel, R.id.textFlow) != null) {
                                                        TextView rankText = (TextView) AppHelpers.findDescendantView(leftPanel, R.id.title);
                                                        if (rankText != null) {
                                                            // The left panel is cast to ConstraintLayout, so a
                                                            // view of another type under leftPanel fails with
                                                            // ClassCastException rather than the missing-view
                                                            // error.
                                                            ScrollCardBinding leftPanelBinding = new ScrollCardBinding((ConstraintLayout) leftPanel, avatarImage, badgeImage,
                                                                    nameText, pointsProgress, pointsText, rankText, 0);
                                                            // The right panel is searched from the root, not
                                                            // from the left panel. It reuses several of the same
                                                            // IDs (image, statusIcon, progressText,
                                                            // pointsProgress, description) for its own children.
                                                            View rightPanel = AppHelpers.findDescendantView(view, R.id.rightPanel);
                                                            if (rightPanel != null) {
                                                                if ((Barrier) AppHelpers.findDescendantView(rightPanel, R.id.barrierAvatar) != null) {
                                                                    FrameLayout avatarArea = (FrameLayout) AppHelpers.findDescendantView(rightPanel, R.id.avatarArea);
                                                                    if (avatarArea != null) {
                                                                        // If this image is absent, missingChildId still
                                                                        // holds image from the left-panel checks, so the
                                                                        // throw below names the correct ID without setting
                                                                        // it again.
                                                                        AppCompatImageView rightAvatarImage = (AppCompatImageView) AppHelpers.findDescendantView(rightPanel, R.id.image);
                                                                        if (rightAvatarImage != null) {
                                                                            AppCompatImageView rightBadgeImage = (AppCompatImageView) AppHelpers.findDescendantView(rightPanel, R.id.statusIcon);
                                                                            if (rightBadgeImage != null) {
                                                                                AppCompatTextView rightNameText = (AppCompatTextView) AppHelpers.findDescendantView(rightPanel, R.id.progressText);
                                                                                if (rightNameText != null) {
                                                                                    // Set before the lookup because an absent progress
                                                                                    // bar skips straight to the throw, with no branch of
                                                                                    // its own to set the ID.
                                                                                    missingChildId = R.id.pointsProgress;
                                                                                    ProgressBar rightPointsProgress = (ProgressBar) AppHelpers.findDescendantView(rightPanel, R.id.pointsProgress);
                                                                                    if (rightPointsProgress != null) {
                                                                                        AppCompatTextView rightPointsText = (AppCompatTextView) AppHelpers.findDescendantView(rightPanel, R.id.description);
                                                                                        if (rightPointsText != null) {
                                                                                            // The right panel is cast to ScrollView and uses
                                                                                            // AppCompat image and text views and a FrameLayout
                                                                                            // avatar area, unlike the left panel's
                                                                                            // ConstraintLayout and plain views.
                                                                                            ScrollCardBinding rightPanelBinding = new ScrollCardBinding((ScrollView) rightPanel,
                                                                                                    avatarArea, rightAvatarImage, rightBadgeImage, rightNameText, rightPointsProgress,
                                                                                                    rightPointsText, 3);
                                                                                            // The root itself is cast to FrameLayout, so a root
                                                                                            // of another type fails with ClassCastException.
                                                                                            FrameLayout root = (FrameLayout) view;
                                                                                            Guideline topLineGuideline = (Guideline) AppHelpers.findDescendantView(view, R.id.topLineGuideline);
                                                                                            // From here each required root view sets missingId
                                                                                            // first. When the view is absent, control falls
                                                                                            // through to the break below and the final throw.
                                                                                            missingId = R.id.tabLayout;
                                                                                            TabLayout tabLayout = (TabLayout) AppHelpers.findDescendantView(view, R.id.tabLayout);
                                                                                            if (tabLayout != null) {
                                                                                                missingId = R.id.toolbar;
                                                                                                ToolbarTop toolbarTop = (ToolbarTop) AppHelpers.findDescendantView(view, R.id.toolbar);
                                                                                                if (toolbarTop != null) {
                                                                                                    View shadowView = AppHelpers.findDescendantView(view, R.id.shadowView);
                                                                                                    missingId = R.id.viewPager;
                                                                                                    ViewPager2 viewPager2 = (ViewPager2) AppHelpers.findDescendantView(view, R.id.viewPager);
                                                                                                    if (viewPager2 != null) {
                                                                                                        // Every required view was found. The sheets, shadow
                                                                                                        // view and both panel bindings go in by constructor
                                                                                                        // order, and this is the only normal return from
                                                                                                        // invoke.
                                                                                                        return new SheetTabsBinding(root, appBar, bottomSheet, sideSheet,
                                                                                                                leftPanelBinding, rightPanelBinding, tabLayout, toolbarTop, shadowView, viewPager2);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached only when tabLayout, toolbar or viewPager
                                                                                            // is absent, with missingId already naming it.
                                                                                            break lookup;
                                                                                        }
                                                                                        missingChildId = R.id.description;
                                                                                    }
                                                                                } else {
                                                                                    missingChildId = R.id.progressText;
                                                                                }
                                                                            } else {
                                                                                missingChildId = R.id.statusIcon;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        missingChildId = R.id.avatarArea;
                                                                    }
                                                                } else {
                                                                    missingChildId = R.id.barrierAvatar;
                                                                }
                                                                // Right-panel failures resolve the ID's name through
                                                                // the right panel's resources and throw at once,
                                                                // never reaching the root-level throw.
                                                                String resourceName = rightPanel.getResources().getResourceName(missingChildId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                            // The left panel bound completely, but rightPanel
                                                            // itself is absent.
                                                            missingId = R.id.rightPanel;
                                                            break lookup;
                                                        }
                                                        missingChildId = R.id.title;
                                                    } else {
                                                        missingChildId = R.id.textFlow;
                                                    }
                                                } else {
                                                    missingChildId = R.id.description;
                                                }
                                            } else {
                                                missingChildId = R.id.pointsProgress;
                                            }
                                        } else {
                                            missingChildId = R.id.progressText;
                                        }
                                    } else {
                                        missingChildId = R.id.pointsFlow;
                                    }
                                } else {
                                    missingChildId = R.id.statusIcon;
                                }
                            }
                        }
                    }
                    // Left-panel failures throw here, naming the child through the left panel's
                    // resources.
                    String resourceName = leftPanel.getResources().getResourceName(missingChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // The single exit for an absent root-level view: appBar, leftPanel, rightPanel, tabLayout,
        // toolbar or viewPager.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the function-reference metadata to FunctionReferenceImpl unchanged. Within this
     * class only INSTANCE calls it.
     */
    public CourseDetailsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
