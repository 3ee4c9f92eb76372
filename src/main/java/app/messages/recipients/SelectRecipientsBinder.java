/*
 * Kotlin function reference to FragmentSelectRecipientsBinding.bind, shared as INSTANCE, that
 * turns a fragment's root view into its view binding. The arity of 1 matches Function1, and the
 * owner, name and signature strings only describe the reference. invoke rejects a null view and
 * then calls bind directly.
 */
package app.messages.recipients;

import app.databinding.FragmentSelectRecipientsBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SelectRecipientsBinder extends FunctionReferenceImpl implements Function1 {
    public static final SelectRecipientsBinder INSTANCE = new SelectRecipientsBinder(1, FragmentSelectRecipientsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentSelectRecipientsBinding;", 0);

    public SelectRecipientsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentSelectRecipientsBinding.bind(p0);
    }
}
