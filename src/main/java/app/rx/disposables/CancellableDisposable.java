/*
 * Adapts a streams Subscription to Disposable: dispose raises the disposed flag first and then
 * cancels the wrapped subscription.
 */
package app.rx.disposables;

import streams.Subscription;

import util.disposable.Disposable;

public final class CancellableDisposable implements Disposable {
    /**
     * Volatile so a dispose on one thread is seen by readers on others.
     */
    public volatile boolean disposed;
    public final Subscription subscription;

    public CancellableDisposable(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.subscription.cancel();
    }
}
