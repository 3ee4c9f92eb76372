/*
 * Turns the completion rules screen's root view into its view binding, as a Kotlin function
 * reference to that binding's bind method. invoke finds the list and then the refresh layout by ID
 * and fails with the resource name of the first one missing. The single shared instance can be
 * passed wherever a function from view to binding is expected.
 */
package app.ui.completion;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolor.android.application.R;

import com.ixnolor.android.application.databinding.FragmentCourseCompletionRulesBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CompletionRulesBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with arity 1, since the function takes one view and returns the binding.
     */
    public static final CompletionRulesBinder BINDER = new CompletionRulesBinder(1, FragmentCourseCompletionRulesBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentCourseCompletionRulesBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId moves forward to each ID as it is looked up: if the list is found but the
        // refresh layout is not, the message names refreshLayout.
        int missingId = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (recyclerView != null) {
            missingId = R.id.refreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (swipeRefreshLayout != null) {
                // The root view is cast to FrameLayout, so the screen's root layout must be one.
                return new FragmentCourseCompletionRulesBinding((FrameLayout) view, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public CompletionRulesBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
