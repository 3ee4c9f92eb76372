package app.unit.viewmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnolor.android.application.databinding.FragmentTestBinding;
import com.ixnolor.android.application.databinding.IncludeLayoutBinding;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * FragmentTestBinding.bind as a function object, for places that expect a View-to-binding
 * function.
 */
public final class FragmentTestBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The name and signature strings describe FragmentTestBinding.bind and are used for this
     * reference's equality and string form.
     */
    public static final FragmentTestBindingFunction BIND_FUNCTION = new FragmentTestBindingFunction(1, FragmentTestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentTestBinding;", 0);

    public FragmentTestBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // id always holds the view currently being looked up, so the exception after the chain
        // names the first required view that is missing.
        int id = 2131362003;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, 2131362003);
        if (button != null) {
            id = 2131362009;
            ImageButton button1 = (ImageButton) ViewBindings.findChildViewById(view, 2131362009);
            if (button1 != null) {
                id = 2131362082;
                // This FrameLayout must be present, but it is not passed to the binding.
                if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362082) != null) {
                    id = 2131362867;
                    View includedView = ViewBindings.findChildViewById(view, 2131362867);
                    if (includedView != null) {
                        // The included view is wrapped in its own binding before the remaining
                        // lookups.
                        IncludeLayoutBinding included = IncludeLayoutBinding.bind(includedView);
                        id = 2131362950;
                        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362950);
                        if (bar != null) {
                            id = 2131363248;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363248);
                            if (textView != null) {
                                id = 2131363324;
                                FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363324);
                                if (layout != null) {
                                    id = 2131363326;
                                    ToolbarTop top = (ToolbarTop) ViewBindings.findChildViewById(view, 2131363326);
                                    if (top != null) {
                                        id = 2131363398;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363398);
                                        if (pager != null) {
                                            // The root view is cast to ConstraintLayout, so a root
                                            // of any other type throws ClassCastException.
                                            return new FragmentTestBinding((ConstraintLayout) view, button, button1, included, bar,
                                                    textView, layout, top, pager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a required child is absent. The message names that child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
