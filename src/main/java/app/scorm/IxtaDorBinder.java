/*
 * Exposes IxtaDorBinding.bind as a one-argument Kotlin function value, so code that expects a
 * View-to-binding function can be handed bindingFactory.
 */
package app.scorm;

import android.view.View;

import app.databinding.IxtaDorBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IxtaDorBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance, wrapping the one-argument IxtaDorBinding.bind.
     */
    public static final IxtaDorBinder bindingFactory = new IxtaDorBinder(1, IxtaDorBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentIxtaDorBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to View before the null check. A non-View argument fails with
        // ClassCastException and a null one fails the check, so in either case bind is never
        // reached.
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return IxtaDorBinding.bind(view);
    }

    public IxtaDorBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
