/*
 * Builds a FragmentLoginPopupBinding from an inflated root view, as a Function1 that stands for
 * FragmentLoginPopupBinding.bind. invoke looks up the close button and then the layout container
 * among the root's children, and wraps both with the root. If either lookup fails, it throws a
 * NullPointerException naming the resource of the missing view.
 */
package login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import databinding.FragmentLoginPopupBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPopupBindingFactory extends FunctionReferenceImpl implements Function1 {

    public LoginPopupBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Shared instance with arity 1, whose owner, name and signature describe the bind method it
     * refers to.
     */
    public static final LoginPopupBindingFactory bindFunction = new LoginPopupBindingFactory(1, FragmentLoginPopupBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentLoginPopupBinding;", 0);

    @Override
    public Object invoke(Object p0) {
        View view = (View)p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id holds the view that is looked up, so a failed lookup can be reported
        int id = R.id.buttonClose;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (button != null) {
            // id is moved on before the second lookup, so a missing layout is reported by its own
            // name rather than the button's.
            id = R.id.layout;
            FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout);
            if (layout != null) {
                // The root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new FragmentLoginPopupBinding((ConstraintLayout)view, button, layout);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
