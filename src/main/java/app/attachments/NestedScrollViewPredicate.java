/*
 * A shared one-argument function that answers, as a boxed Boolean, whether a value is a
 * NestedScrollView; null and every other type give false.
 */
package app.attachments;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NestedScrollViewPredicate extends Lambda implements Function1 {
    public static final NestedScrollViewPredicate INSTANCE = new NestedScrollViewPredicate(1);

    public NestedScrollViewPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof NestedScrollView);
    }
}
