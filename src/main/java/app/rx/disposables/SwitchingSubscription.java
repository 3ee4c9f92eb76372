package app.rx.disposables;

import listeners.CourseListFragment;

import reactive.Results;
import reactive.RefreshParams;

import sources.CallableSource;

/**
 * One class serving two subscribe paths, chosen by kind.
 */
public final class SwitchingSubscription extends Results {
    public final CallableSource consumer;
    public final int kind;

    public SwitchingSubscription(CallableSource callableSource, int i) {
        this.kind = i;
        this.consumer = callableSource;
    }

    @Override
    public final void subscribeActual(RefreshParams refreshParams) {
        // Kind 0 uses CourseListFragment. Every other value, not only 1, uses RefreshCallback.
        switch (this.kind) {
            case 0:
                this.consumer.subscribe(new CourseListFragment(10, refreshParams));
                return;
            default:
                this.consumer.subscribe(new callbacks.RefreshCallback(8, refreshParams));
                return;
        }
    }
}
