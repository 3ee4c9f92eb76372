/*
 * A single shared function reference that binds a fill-the-gaps question layout. It finds the
 * required fillTheGapsWebView child and wraps it, together with the root view, in
 * FragmentQuestionFillTheGapsBinding.
 */
package app.question;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import databinding.FragmentQuestionFillTheGapsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FillTheGapsBinder extends FunctionReferenceImpl implements Function1 {
    public static final FillTheGapsBinder binder = new FillTheGapsBinder(1, FragmentQuestionFillTheGapsBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionFillTheGapsBinding;",
            0);

    public FillTheGapsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The lookup searches below the given view, so the id must sit inside this layout.
        ExpandableHtmlView htmlView = (ExpandableHtmlView) ViewBindings.findChildViewById(view, R.id.fillTheGapsWebView);
        if (htmlView == null) {
            // The error names the resource instead of a bare id number, so a layout without the
            // web view is easy to spot.
            String resourceName = view.getResources().getResourceName(R.id.fillTheGapsWebView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        return new FragmentQuestionFillTheGapsBinding((ConstraintLayout) view, htmlView);
    }
}
