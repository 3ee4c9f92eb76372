/*
 * Builds a FragmentUnitContainerBinding from an inflated root view by looking up five required
 * child views, one after another, and fails if any of them is absent. The lookups are nested so
 * that the first missing child stops the chain, and that child's id is then turned into a resource
 * name for the error. BINDING_FACTORY is a single shared Kotlin function reference to the
 * binding's bind method, so it can be passed anywhere a one-argument function from View to binding
 * is expected.
 */
package app.ui.events;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.R;

import app.databinding.FragmentUnitContainerBinding;

import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the single View argument of invoke; the owner class, name and signature
     * describe the referenced bind method to Kotlin's function-reference machinery.
     */
    public static final ContainerBindingFunction BINDING_FACTORY = new ContainerBindingFunction(1, FragmentUnitContainerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentUnitContainerBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is moved forward before each lookup, so when a lookup returns null it still holds
        // that child's id; if the progress bar is missing, for example, id equals R.id.progressBar
        // when control falls through to the throw.
        int id = R.id.flUnitContainerPlayer;
        FrameLayout flUnitContainerPlayer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flUnitContainerPlayer);
        if (flUnitContainerPlayer != null) {
            id = R.id.gUnitContainerHeader;
            Group gUnitContainerHeader = (Group) ViewBindings.findChildViewById(view, R.id.gUnitContainerHeader);

            if (gUnitContainerHeader != null) {
                id = R.id.progressBar;
                ProgressBar pbUnitContainerCircular = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);

                if (pbUnitContainerCircular != null) {
                    id = R.id.progressSpinner;
                    SpinnerWithMessage pbUnitContainerLoading = (SpinnerWithMessage) ViewBindings.findChildViewById(view, R.id.progressSpinner);

                    if (pbUnitContainerLoading != null) {
                        id = R.id.tvUploadsPercentage;
                        TextView tvUploadsPercentage = (TextView) ViewBindings.findChildViewById(view, R.id.tvUploadsPercentage);

                        if (tvUploadsPercentage != null) {
                            // The root itself is cast to ConstraintLayout, so a root of another
                            // type fails with ClassCastException rather than the missing-view
                            // error.
                            return new FragmentUnitContainerBinding((ConstraintLayout) view, flUnitContainerPlayer, gUnitContainerHeader, pbUnitContainerCircular, pbUnitContainerLoading, tvUploadsPercentage);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because each successful path returns above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ContainerBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
