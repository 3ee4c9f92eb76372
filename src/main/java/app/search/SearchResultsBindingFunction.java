/*
 * Wraps FragmentSearchResultsBinding.bind as a one-argument function, so any code that needs a
 * View-to-binding function can pass the shared instance.
 */
package app.search;

import app.databinding.FragmentSearchResultsBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsBindingFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Single shared instance; arity 1 and the name and signature strings describe the bind target
     * it refers to.
     */
    public static final SearchResultsBindingFunction bindFunction = new SearchResultsBindingFunction(1, FragmentSearchResultsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ixnolor/android/application/databinding/FragmentSearchResultsBinding;", 0);

    public SearchResultsBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        Intrinsics.checkNotNullParameter((View) argument, "p0");
        // A null view is rejected under the name "p0" before bind is called.
        return FragmentSearchResultsBinding.bind((View) argument);
    }
}
