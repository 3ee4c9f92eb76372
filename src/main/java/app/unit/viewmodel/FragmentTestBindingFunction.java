/*
 * Builds a FragmentTestBinding from an inflated test-screen root by looking up its required child
 * views one by one and failing fast when one is absent. The lookups are nested, and before each
 * lookup the id variable is set to the view about to be searched, so on failure it names the first
 * missing view. BIND_FUNCTION exposes this as a one-argument Kotlin function reference to
 * FragmentTestBinding.bind.
 */
package app.unit.viewmodel;

import com.ixnolor.android.R;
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

public final class FragmentTestBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity and JVM signature passed here describe the referenced bind method; the lookups
     * themselves happen in invoke below.
     */
    public static final FragmentTestBindingFunction BIND_FUNCTION = new FragmentTestBindingFunction(1, FragmentTestBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentTestBinding;", 0);

    public FragmentTestBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View, and the root is later cast to ConstraintLayout, so a root
        // of another type fails with ClassCastException.
        View view = (View) obj;
        int id = R.id.buttonNavigation;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, R.id.buttonNavigation);
        if (button != null) {
            id = R.id.buttonOption;
            ImageButton button1 = (ImageButton) ViewBindings.findChildViewById(view, R.id.buttonOption);
            if (button1 != null) {
                id = R.id.contentFrame;
                // contentFrame must be present, but the view found is not stored in the binding.
                if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.contentFrame) != null) {
                    id = R.id.includedView;
                    View includedView = ViewBindings.findChildViewById(view, R.id.includedView);
                    if (includedView != null) {
                        // The included layout is bound through its own IncludeLayoutBinding, and
                        // the result keeps that binding rather than the raw view.
                        IncludeLayoutBinding included = IncludeLayoutBinding.bind(includedView);
                        id = R.id.bar;
                        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.bar);
                        if (bar != null) {
                            id = R.id.textHint;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textHint);
                            if (textView != null) {
                                id = R.id.toolbarFrame;
                                FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolbarFrame);
                                if (layout != null) {
                                    id = R.id.toolbar;
                                    ToolbarTop top = (ToolbarTop) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (top != null) {
                                        id = R.id.pager;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                                        if (pager != null) {
                                            // The constructor receives the found views in lookup
                                            // order, leaving out contentFrame.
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
        // Reached as soon as one lookup returns null, while id still holds that view's id; for
        // example, if bar is absent, the message carries the resource name of R.id.bar, however
        // many views before it were found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
