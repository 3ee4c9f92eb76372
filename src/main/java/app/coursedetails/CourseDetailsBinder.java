package app.coursedetails;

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
     * Shared instance describing a one-argument reference to the binding class's bind method.
     */
    public static final CourseDetailsBinder INSTANCE = new CourseDetailsBinder(1, SheetTabsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentCourseDetailsBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // The root must be a FrameLayout, the left panel a ConstraintLayout and the right panel a
        // ScrollView. Otherwise the casts throw ClassCastException.
        Intrinsics.checkNotNullParameter(view, "p0");
        Barrier barrier = (Barrier) AppHelpers.findDescendantView(view, 2131361925);
        // missingId always holds the top-level id being looked up, so the final throw names the
        // one that failed.
        int missingId = 2131361944;
        View appBar = AppHelpers.findDescendantView(view, 2131361944);
        // Each break out of this block lands on the single top-level throw at the end.
        lookup: {
            if (appBar != null) {
                DefaultSheetView bottomSheet = (DefaultSheetView) AppHelpers.findDescendantView(view, 2131362101);
                DefaultSheetView sideSheet = (DefaultSheetView) AppHelpers.findDescendantView(view, 2131362102);
                missingId = 2131362124;
                View leftPanel = AppHelpers.findDescendantView(view, 2131362124);
                if (leftPanel != null) {
                    // missingChildId tracks the failing id inside a panel. Its message is built
                    // from that panel's resources.
                    int missingChildId = 2131362386;
                    if ((Guideline) AppHelpers.findDescendantView(leftPanel, 2131362386) != null) {
                        missingChildId = 2131362387;
                        if ((Guideline) AppHelpers.findDescendantView(leftPanel, 2131362387) != null) {
                            missingChildId = 2131362481;
                            ShapeableImageView avatarImage = (ShapeableImageView) AppHelpers.findDescendantView(leftPanel, 2131362481);
                            if (avatarImage != null) {
                                ImageView badgeImage = (ImageView) AppHelpers.findDescendantView(leftPanel, 2131362500);
                                if (badgeImage != null) {
                                    if ((Flow) AppHelpers.findDescendantView(leftPanel, 2131362952) != null) {
                                        TextView nameText = (TextView) AppHelpers.findDescendantView(leftPanel, 2131362954);
                                        if (nameText != null) {
                                            ProgressBar pointsProgress = (ProgressBar) AppHelpers.findDescendantView(leftPanel, 2131362958);
                                            if (pointsProgress != null) {
                                                ReadMoreTextView pointsText = (ReadMoreTextView) AppHelpers.findDescendantView(leftPanel, 2131363226);
                                                if (pointsText != null) {
                                                    if ((Flow) AppHelpers.findDescendantView(leftPanel, 2131363234) != null) {
                                                        TextView rankText = (TextView) AppHelpers.findDescendantView(leftPanel, 2131363259);
                                                        if (rankText != null) {
                                                            ScrollCardBinding leftPanelBinding = new ScrollCardBinding((ConstraintLayout) leftPanel, avatarImage, badgeImage,
                                                                    nameText, pointsProgress, pointsText, rankText, 0);
                                                            View rightPanel = AppHelpers.findDescendantView(view, 2131362125);
                                                            if (rightPanel != null) {
                                                                if ((Barrier) AppHelpers.findDescendantView(rightPanel, 2131361928) != null) {
                                                                    FrameLayout avatarArea = (FrameLayout) AppHelpers.findDescendantView(rightPanel, 2131362107);
                                                                    if (avatarArea != null) {
                                                                        AppCompatImageView rightAvatarImage = (AppCompatImageView) AppHelpers.findDescendantView(rightPanel, 2131362481);
                                                                        // No else is needed here. missingChildId still holds
                                                                        // the value set before the left avatar lookup, which
                                                                        // is the same id queried here.
                                                                        if (rightAvatarImage != null) {
                                                                            AppCompatImageView rightBadgeImage = (AppCompatImageView) AppHelpers.findDescendantView(rightPanel, 2131362500);
                                                                            if (rightBadgeImage != null) {
                                                                                AppCompatTextView rightNameText = (AppCompatTextView) AppHelpers.findDescendantView(rightPanel, 2131362954);
                                                                                if (rightNameText != null) {
                                                                                    // Set before the lookup so that a null progress bar
                                                                                    // falls through to the throw with this id.
                                                                                    missingChildId = 2131362958;
                                                                                    ProgressBar rightPointsProgress = (ProgressBar) AppHelpers.findDescendantView(rightPanel, 2131362958);
                                                                                    if (rightPointsProgress != null) {
                                                                                        AppCompatTextView rightPointsText = (AppCompatTextView) AppHelpers.findDescendantView(rightPanel, 2131363226);
                                                                                        if (rightPointsText != null) {
                                                                                            ScrollCardBinding rightPanelBinding = new ScrollCardBinding((ScrollView) rightPanel,
                                                                                                    avatarArea, rightAvatarImage, rightBadgeImage, rightNameText, rightPointsProgress,
                                                                                                    rightPointsText, 3);
                                                                                            FrameLayout root = (FrameLayout) view;
                                                                                            Guideline topLineGuideline = (Guideline) AppHelpers.findDescendantView(view, 2131363018);
                                                                                            missingId = 2131363165;
                                                                                            TabLayout tabLayout = (TabLayout) AppHelpers.findDescendantView(view, 2131363165);
                                                                                            if (tabLayout != null) {
                                                                                                missingId = 2131363326;
                                                                                                ToolbarTop toolbarTop = (ToolbarTop) AppHelpers.findDescendantView(view, 2131363326);
                                                                                                if (toolbarTop != null) {
                                                                                                    View shadowView = AppHelpers.findDescendantView(view, 2131363383);
                                                                                                    missingId = 2131363397;
                                                                                                    ViewPager2 viewPager2 = (ViewPager2) AppHelpers.findDescendantView(view, 2131363397);
                                                                                                    if (viewPager2 != null) {
                                                                                                        return new SheetTabsBinding(root, appBar, bottomSheet, sideSheet,
                                                                                                                leftPanelBinding, rightPanelBinding, tabLayout, toolbarTop, shadowView, viewPager2);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            // Reached when the tab layout, toolbar or pager is
                                                                                            // missing; missingId already names it.
                                                                                            break lookup;
                                                                                        }
                                                                                        missingChildId = 2131363226;
                                                                                    }
                                                                                } else {
                                                                                    missingChildId = 2131362954;
                                                                                }
                                                                            } else {
                                                                                missingChildId = 2131362500;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        missingChildId = 2131362107;
                                                                    }
                                                                } else {
                                                                    missingChildId = 2131361928;
                                                                }
                                                                String resourceName = rightPanel.getResources().getResourceName(missingChildId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                            // The right panel itself is missing, so its id is
                                                            // reported from the root's resources.
                                                            missingId = 2131362125;
                                                            break lookup;
                                                        }
                                                        missingChildId = 2131363259;
                                                    } else {
                                                        missingChildId = 2131363234;
                                                    }
                                                } else {
                                                    missingChildId = 2131363226;
                                                }
                                            } else {
                                                missingChildId = 2131362958;
                                            }
                                        } else {
                                            missingChildId = 2131362954;
                                        }
                                    } else {
                                        missingChildId = 2131362952;
                                    }
                                } else {
                                    missingChildId = 2131362500;
                                }
                            }
                        }
                    }
                    String resourceName = leftPanel.getResources().getResourceName(missingChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // This covers the app bar, both panels and the tab layout, toolbar and pager.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CourseDetailsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
