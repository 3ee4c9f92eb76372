/*
 * Turns an inflated report layout into its binding: invoke takes the root view, requires three
 * children by id and builds FragmentTestReportBinding from the root, the web view container and
 * the toolbar. The shared bindFunction instance is what callers pass around as a one-argument
 * function. The first id that cannot be found ends the call with an exception naming it.
 */
package app.testreport;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import databinding.FragmentTestReportBinding;

import kotlin.jvm.functions.Function1;

import helpers.ViewLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TestReportBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final TestReportBindingFunction bindFunction = new TestReportBindingFunction(1, FragmentTestReportBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentTestReportBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        int i;
        // Lookups run in a fixed order, so if both the scrim and the container are absent, the
        // error names default_scrim. The root must be a ConstraintLayout, or the cast in the
        // constructor call fails.
        DefaultSheetView default_scrim = (DefaultSheetView) ViewLookup.findChildView(view, R.id.default_scrim);
        if (default_scrim != null) {
            FrameLayout web_view_container = (FrameLayout) ViewLookup.findChildView(view, R.id.web_view_container);
            if (web_view_container != null) {
                ToolbarTop toolbar = (ToolbarTop) ViewLookup.findChildView(view, R.id.toolbar);
                if (toolbar != null) {
                    return new FragmentTestReportBinding((ConstraintLayout) view, web_view_container, toolbar);
                }
                i = R.id.toolbar;
            } else {
                i = R.id.web_view_container;
            }
        } else {
            i = R.id.default_scrim;
        }
        // getResourceName returns the full name, so a missing container reads like "Missing
        // required view with ID: <package>:id/web_view_container".
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TestReportBindingFunction(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }
}
