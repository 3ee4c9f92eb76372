/*
 * Five shared callback instances that differ only in kind, but no method reads kind, so all five
 * behave the same. accept ignores its value, and apply maps a Boolean to an enabled or disabled
 * Feature.State. test passes only SearchState items with a non-null value, such as those
 * EmbedSourceTask emits.
 */
package app.sync;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.functions.Function;
import common.SearchState;
import com.instabug.library.Feature;

public final class SubscriberCallbacks
implements Function,
Consumer, Predicate {

    public static final SubscriberCallbacks throwableHandler = new SubscriberCallbacks(0);
    public static final SubscriberCallbacks unitChecker = new SubscriberCallbacks(1);
    public static final SubscriberCallbacks embedFilter = new SubscriberCallbacks(2);
    public static final SubscriberCallbacks unitHandler = new SubscriberCallbacks(3);
    public static final SubscriberCallbacks boolToState = new SubscriberCallbacks(4);

    public final int kind;

    public SubscriberCallbacks(int n) {
        this.kind = n;
    }

    @Override
    public void accept(Object object) {
        // Every kind ignores the received value.
    }

    @Override
    public Object apply(Object object) {
        // The value must be a non-null Boolean: true maps to ENABLED, false to DISABLED, and null
        // fails when unboxed.
        Boolean value = (Boolean) object;
        return value.booleanValue() ? Feature.State.ENABLED : Feature.State.DISABLED;
    }

    @Override
    public boolean test(Object object) {
        // Any other item type fails the cast; a SearchState emitted when no tag was found has a
        // null value and is filtered out.
        SearchState mediaState = (SearchState) object;
        return mediaState.value != null;
    }
}
