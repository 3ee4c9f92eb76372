/*
 * RxJava cancel hook that either sets a shared Kotlin BooleanRef flag (kind 0) or cancels an
 * OkHttp call (any other kind); target must hold the matching type, or the cast throws.
 */
package app.sync.tasks;

import io.reactivex.rxjava3.functions.Cancellable;
import kotlin.jvm.internal.Ref;

public final class FlagCancellable implements Cancellable {
    public final int kind;
    public final Object target;

    public FlagCancellable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                ((Ref.BooleanRef) this.target).element = true;
                return;
            default:
                ((okhttp3.Call) this.target).cancel();
                return;
        }
    }
}
