package app.craft.webview;

import android.view.View;

import app.databinding.IxtaDorBinding;

/**
 * Function of one argument that binds a View to IxtaDorBinding.
 */
public final class IxtaDorBindingFunction extends yf.j_2 implements xf.b_2 {
    /**
     * Shared single instance. The name and signature strings describe the bind method it calls.
     */
    public static final IxtaDorBindingFunction BINDING_FUNCTION = new IxtaDorBindingFunction(1, IxtaDorBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentIxtaDorBinding;", 0);

    public IxtaDorBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object c(Object object) {
        View view = (View) object;
        yf.k_2.e(view, "p0");
        return IxtaDorBinding.bind(view);
    }
}
