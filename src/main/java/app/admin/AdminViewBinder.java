/*
 * Binds an inflated admin layout to a typed binding object by looking up each required child view
 * by id, and fails fast when any of them is absent. The shared BINDER instance is a function
 * reference of arity one, so it can be passed wherever a Function1 from View to binding is
 * expected. invoke walks the ids in a fixed chain and stores each id in missingId before looking
 * it up, so a failed lookup leaves behind the id to report. Only when every lookup succeeds is the
 * binding built from the root and the found children.
 */
package app.admin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.AdminViewBinding;

import app.util.common.AppHelpers;

import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends FunctionReferenceImpl with arity 1 so an instance can stand as a reference to the
 * binding's bind method; invoke itself never reads the owner, name or signature given to the
 * superclass.
 */
public final class AdminViewBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because invoke keeps no state between calls: missingId and the
     * found views are all locals.
     */
    public static final AdminViewBinder BINDER = new AdminViewBinder(1, AdminViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentAdminViewBinding;", 0);

    /**
     * Hands the reference metadata straight to FunctionReferenceImpl; BINDER uses arity 1 and
     * flags 0.
     */
    public AdminViewBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

 /**
  * Lookups run top to bottom and stop at the first null, so when several views are absent the
  * error names the earliest one in this chain. A child of the wrong type does not reach that
  * error, because its cast throws ClassCastException.
  */
 @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        // Rejects a null view before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Tracks the id being looked up so the error can name the missing view.
        int missingId = 2131361974 ;
        // First lookup; missingId already holds this id, so a null here is reported under it.
        View backgroundView = AppHelpers.findChildViewById(view, 2131361974 );
        if (backgroundView != null) {
            missingId = 2131363132 ;
            ConstraintLayout constraintLayout = (ConstraintLayout) AppHelpers.findChildViewById(view, 2131363132 );
            if (constraintLayout != null) {
                missingId = 2131363133 ;
                StatisticsRowView statisticsRowView = (StatisticsRowView) AppHelpers.findChildViewById(view, 2131363133);
                if (statisticsRowView != null) {
                    missingId = 2131363134 ;
                    StatisticsRowView statisticsRowView2 = (StatisticsRowView) AppHelpers.findChildViewById(view, 2131363134);
                    if (statisticsRowView2 != null) {
                        missingId = 2131363135 ;
                        StatisticsRowView statisticsRowView3 = (StatisticsRowView) AppHelpers.findChildViewById(view, 2131363135);
                        if (statisticsRowView3 != null) {
                            missingId = 2131363136 ;
                            StatisticsRowView statisticsRowView4 = (StatisticsRowView) AppHelpers.findChildViewById(view, 2131363136);
                            if (statisticsRowView4 != null) {
                                missingId = 2131363137 ;
                                ScrollView scrollView = (ScrollView) AppHelpers.findChildViewById(view, 2131363137 );
                                if (scrollView != null) {
                                    missingId = 2131363160 ;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) AppHelpers.findChildViewById(view, 2131363160 );
                                    if (swipeRefreshLayout != null) {
                                        missingId = 2131363258 ;
                                        // The three text views are checked for presence only: a
                                        // layout without them fails here, yet none of them is
                                        // passed to the binding constructor below.
                                        if ((TextView) AppHelpers.findChildViewById(view, 2131363258 ) != null) {
                                            missingId = 2131363260 ;
                                            if ((TextView) AppHelpers.findChildViewById(view, 2131363260 ) != null) {
                                                missingId = 2131363298 ;
                                                if ((TextView) AppHelpers.findChildViewById(view, 2131363298) != null) {
                                                    missingId = 2131363322 ;
                                                    ToolbarTop toolbarTop = (ToolbarTop) AppHelpers.findChildViewById(view, 2131363322);
                                                    if (toolbarTop != null) {
                                                        missingId = 2131363332 ;
                                                        View separatorView = AppHelpers.findChildViewById(view, 2131363332);
                                                        if (separatorView != null) {
                                                            missingId = 2131363406 ;
                                                            Button button = (Button) AppHelpers.findChildViewById(view, 2131363406);
                                                            if (button != null) {
                                                                missingId = 2131363407 ;
                                                                FrameLayout frameLayout = (FrameLayout) AppHelpers.findChildViewById(view, 2131363407);
                                                                if (frameLayout != null) {
                                                                    // Reached only when all fifteen lookups found a
                                                                    // view. The root is cast to FrameLayout here, so a
                                                                    // root of another type throws ClassCastException.
                                                                    return new AdminViewBinding((FrameLayout) view, backgroundView, constraintLayout, statisticsRowView, statisticsRowView2, statisticsRowView3, statisticsRowView4, scrollView, swipeRefreshLayout, toolbarTop, separatorView, button, frameLayout);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null, and getResourceName turns it
        // into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws rather than returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
