package app.attachments;

import androidx.core.widget.NestedScrollView;

import functions.Function1;
import intrinsics.LambdaBase;

/**
 * A stateless check that is true only for NestedScrollView instances, so the shared INSTANCE
 * suffices.
 */
public final class NestedScrollViewPredicate extends LambdaBase implements Function1 {
    public static final NestedScrollViewPredicate INSTANCE = new NestedScrollViewPredicate(1);

    public NestedScrollViewPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof NestedScrollView);
    }
}
