/*
 * Turns the PDF unit fragment's root view into a FragmentUnitPdfBinding through a Kotlin function
 * reference object, so code expecting a Function1 from View to binding can use it.
 */
package unit.pdf;

import com.ixnolor.android.R;
import com.ixnolor.android.application.databinding.FragmentUnitPdfBinding;

import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PdfBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * Single shared instance. Arity 1 and the JVM descriptor identify
     * FragmentUnitPdfBinding.bind(View).
     */
    public static final PdfBinder bindFunction = new PdfBinder(1, FragmentUnitPdfBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentUnitPdfBinding;", 0);

    public PdfBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        View p0 = (View) p1;
        Intrinsics.checkNotNullParameter(p0, "p0");
        int id = R.id.progressSpinner;
        // Searches the root's descendants for progressSpinner. If it is missing, binding fails
        // with the resource name in the message.
        SpinnerWithMessage progressBar = ViewBindings.findChildViewById(p0, id);
        if (progressBar == null) {
            String resourceName = p0.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to FrameLayout, so the layout's root must be one.
        return new FragmentUnitPdfBinding((FrameLayout) p0, progressBar);
    }

}
