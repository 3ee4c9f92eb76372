/*
 * A Disposable built on an AtomicReference whose kind picks the content. Kind 0 holds a Runnable
 * that runs on dispose, kind 1 a Cancellable that is cancelled on dispose, and any other kind an
 * inner Disposable handled by DisposableHelper. The no-argument constructor makes kind 2 with an
 * empty reference.
 */
package util.disposable;

import cancellation.Cancellable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import plugins.RxJavaPlugins;

import support.ExceptionUtils;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AtomicDisposable extends AtomicReference implements Disposable {
    public final int kind;

    public AtomicDisposable(int i, Object obj) {
        super(obj);
        this.kind = i;
    }

    public AtomicDisposable() {
        this.kind = 2;
    }

    public boolean isDisposed() {
        switch (this.kind) {
            case 0:
            case 1:
                // For kinds 0 and 1, a null reference means the Runnable or Cancellable was already taken.
                return get() == null;
            default:
                // For other kinds DisposableHelper decides, and a plain null reference does not
                // count as disposed.
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override // disposables.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The plain get avoids a write once disposed; getAndSet then lets only one of
                // several racing callers take the Runnable, so it runs at most once.
                if (get() != null) {
                    Runnable runnable = (Runnable) getAndSet(null);
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (get() != null) {
                    Cancellable cancellable = (Cancellable) getAndSet(null);
                    if (cancellable != null) {
                        // A failing cancel is not rethrown: after throwIfFatal sees it, it goes to
                        // RxJavaPlugins.F and dispose returns normally.
                        try {
                            cancellable.cancel();
                            return;
                        } catch (Throwable th) {
                            ExceptionUtils.throwIfFatal(th);
                            RxJavaPlugins.F(th);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb2 = new StringBuilder("RunnableDisposable(disposed=");
                sb2.append(isDisposed());
                sb2.append(", ");
                sb2.append(get());
                sb2.append(")");
                return sb2.toString();
            default:
                // Other kinds print through AtomicReference, which shows the held value.
                return super.toString();
        }
    }
}
