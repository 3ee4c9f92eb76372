/*
 * A single shared function reference that turns an inflated view into its
 * FragmentQuestionExpandableTextBinding through that class's bind, for code that expects a
 * Function1 view binder.
 */
package app.question;

import android.view.View;

import app.databinding.FragmentQuestionExpandableTextBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableTextBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the signature string describe the referenced bind method; all users share this
     * one instance.
     */
    public static final ExpandableTextBinder binder = new ExpandableTextBinder(1, FragmentQuestionExpandableTextBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentQuestionExpandableTextBinding;",
            0);

    public ExpandableTextBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected here, before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentQuestionExpandableTextBinding.bind(view);
    }
}
