/*
 * A single shared function reference that turns an inflated view into its
 * FragmentQuestionSubmitButtonBinding through that class's bind, for code that expects a Function1
 * view binder.
 */
package app.question;

import android.view.View;

import app.databinding.FragmentQuestionSubmitButtonBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitButtonBinder extends FunctionReferenceImpl implements Function1 {
    public static final SubmitButtonBinder binder = new SubmitButtonBinder(1, FragmentQuestionSubmitButtonBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionSubmitButtonBinding;",
            0);

    public SubmitButtonBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected here, before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentQuestionSubmitButtonBinding.bind(view);
    }
}
