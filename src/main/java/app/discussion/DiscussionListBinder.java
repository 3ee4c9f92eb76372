/*
 * Binds an already inflated discussion-list layout to a FragmentDiscussionListBinding by finding
 * each required child view by resource ID. The lookups are nested, so a later view is looked up
 * only after every earlier one was found. Before each lookup the ID being sought is recorded, and
 * if that view is absent the code throws a NullPointerException naming that resource. Sort-menu
 * buttons are searched inside the sort-menu view, while all other IDs are searched from the root
 * view.
 */
package app.discussion;

import app.databinding.FragmentDiscussionListBinding;
import app.databinding.MaxWidthFrameBinding;
import app.util.common.AppHelpers;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.MaxWidthFrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin function-reference object of arity one, so callers can pass it anywhere a (View) ->
 * binding function is expected and invoke it with the root view.
 */
public final class DiscussionListBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the name and signature strings only describe the referenced bind function
     * and are not used by invoke below.
     */
    public static final DiscussionListBinder BINDER = new DiscussionListBinder(1, FragmentDiscussionListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentDiscussionListBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Rejects a null root with Kotlin's standard parameter check before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Holds the ID currently being looked up, so the final throw can name the exact view that
        // was missing rather than a generic failure.
        int missingId = 2131362170;
        // Every failed lookup leaves this block with missingId already set, falling through to the
        // single throw at the bottom.
        lookup: {
            // This FrameLayout and the LinearLayout inside the sort menu are only checked for
            // presence; neither is passed into the binding.
            if ((FrameLayout) AppHelpers.findDescendantView(view, 2131362170) != null) {
                missingId = 2131362173;
                RecyclerView recyclerView = (RecyclerView) AppHelpers.findDescendantView(view, 2131362173);
                if (recyclerView != null) {
                    missingId = 2131362770;
                    View sortMenuView = AppHelpers.findDescendantView(view, 2131362770);
                    if (sortMenuView != null) {
                        // The view found for the sort menu is cast to MaxWidthFrameLayout and used
                        // both as root and as frame of the nested binding.
                        MaxWidthFrameLayout maxWidthFrameLayout = (MaxWidthFrameLayout) sortMenuView;
                        // Separate tracker for IDs searched inside the sort menu, because a
                        // missing one is reported using the sort-menu view's resources, not the
                        // root's.
                        int missingMenuId = 2131363082;
                        if ((LinearLayout) AppHelpers.findDescendantView(sortMenuView, 2131363082) != null) {
                            missingMenuId = 2131363084;
                            Button firstButton = (Button) AppHelpers.findDescendantView(sortMenuView, 2131363084);
                            if (firstButton != null) {
                                missingMenuId = 2131363085;
                                Button secondButton = (Button) AppHelpers.findDescendantView(sortMenuView, 2131363085);
                                if (secondButton != null) {
                                    missingMenuId = 2131363088;
                                    Button thirdButton = (Button) AppHelpers.findDescendantView(sortMenuView, 2131363088);
                                    if (thirdButton != null) {
                                        // Built only once all three buttons exist, and before the
                                        // remaining root-level lookups run.
                                        MaxWidthFrameBinding sortMenu = new MaxWidthFrameBinding(maxWidthFrameLayout, maxWidthFrameLayout, firstButton, secondButton, thirdButton, 0);
                                        FrameLayout overlayLayout = (FrameLayout) AppHelpers.findDescendantView(view, 2131362869);
                                        if (overlayLayout != null) {
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AppHelpers.findDescendantView(view, 2131363160);
                                            if (swipeRefreshLayout != null) {
                                                ToolbarTop toolbar = (ToolbarTop) AppHelpers.findDescendantView(view, 2131363326);
                                                if (toolbar != null) {
                                                    // The root itself is cast to FrameLayout, so binding
                                                    // a layout whose root is another view type fails
                                                    // here with a ClassCastException.
                                                    return new FragmentDiscussionListBinding((FrameLayout) view, recyclerView, sortMenu, overlayLayout, swipeRefreshLayout, toolbar);
                                                }
                                                // These assignments happen after the failed lookup,
                                                // unlike the earlier ones, but the effect is the
                                                // same: missingId names the view that returned null.
                                                missingId = 2131363326;
                                                break lookup;
                                            }
                                            missingId = 2131363160;
                                            break lookup;
                                        }
                                        missingId = 2131362869;
                                        break lookup;
                                    }
                                }
                            }
                        }
                        // Reached when any sort-menu child is missing; getResourceName turns the
                        // numeric ID into its resource name for the message.
                        String resourceName = sortMenuView.getResources().getResourceName(missingMenuId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached for any missing root-level view; the message is the fixed prefix followed by the
        // resource name of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DiscussionListBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
