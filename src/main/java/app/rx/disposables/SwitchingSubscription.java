/*
 * An Observable that, on each subscribe, subscribes to the wrapped source through an observer
 * picked by kind. Each wrapper is built around the downstream observer, with a CourseListFragment
 * for kind 0 and a RefreshCallback for any other kind.
 */
package app.rx.disposables;

import listeners.CourseListFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;


public final class SwitchingSubscription extends Observable {
    public final Observable consumer;
    /**
     * Only 0 is singled out, and every other value takes the default branch.
     */
    public final int kind;

    public SwitchingSubscription(Observable callableSource, int i) {
        this.kind = i;
        this.consumer = callableSource;
    }

    @Override
    public final void subscribeActual(Observer refreshParams) {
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
