/*
 * Wraps FragmentProfileBinding.bind as a single-argument function, so code expecting a
 * View-to-binding Function1 can use the shared INSTANCE; invoke rejects a null view before
 * binding.
 */
package profile;

import android.view.View;

import com.ixnolor.android.application.databinding.FragmentProfileBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, the owner class, the method name and its signature describe the referenced bind
     * method to the function reference base class.
     */
    public static final ProfileBindingFunction INSTANCE = new ProfileBindingFunction(1, FragmentProfileBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentProfileBinding;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentProfileBinding.bind(view);
    }

    public ProfileBindingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
