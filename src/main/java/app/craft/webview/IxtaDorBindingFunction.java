/*
 * Wraps IxtaDorBinding.bind as a reusable function object. BINDING_FUNCTION is the single shared
 * instance, and each invoke casts its argument to View and returns what bind builds for it.
 */
package app.craft.webview;

import android.view.View;

import app.databinding.IxtaDorBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function of one argument that binds a View to IxtaDorBinding.
 */
public final class IxtaDorBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final IxtaDorBindingFunction BINDING_FUNCTION = new IxtaDorBindingFunction(1, IxtaDorBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentIxtaDorBinding;", 0);

    public IxtaDorBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        // A null view is rejected before bind is called, and a non-View argument fails at the cast
        // above.
        Intrinsics.checkNotNullParameter(view, "p0");
        return IxtaDorBinding.bind(view);
    }
}
