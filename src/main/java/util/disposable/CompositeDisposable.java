/*
 * A set of Disposables that are disposed together, held in an OpenHashSet under the object's
 * monitor. add stores, c removes without disposing, b removes and disposes, clear disposes the
 * contents but stays usable, and dispose also refuses later adds. The volatile flag is read before
 * locking and rechecked inside.
 */
package util.disposable;

import exceptions.CompositeException;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

import support.ExceptionUtils;

import util.ExceptionHelper;
import util.OpenHashSet;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public OpenHashSet set;
    public volatile boolean disposed;

    /**
     * Disposes every Disposable in the slot array and skips empty slots, because null fails
     * instanceof. One failure does not stop the rest. Afterwards a single error is rethrown
     * through ExceptionHelper.e, and several are wrapped in a CompositeException.
     */
    public static void disposeAll(OpenHashSet objectHashSet) {
        if (objectHashSet == null) {
            return;
        }
        Object[] keys = objectHashSet.d;
        List list = null;
        for (Object obj : keys) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    ExceptionUtils.throwIfFatal(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
        }
        if (list != null) {
            if (list.size() == 1) {
                throw ExceptionHelper.e((Throwable) list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override // util.disposable.DisposableContainer
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet objectHashSet = this.set;
                    if (objectHashSet == null) {
                        objectHashSet = new OpenHashSet();
                        // 16 slots, grown once three quarters are filled
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        // With capacity 16, a gets 15, which the lookup in c uses as the slot
                        // mask, and c gets 12.
                        objectHashSet.a = capacity - 1;
                        objectHashSet.c = (int) (0.75F * capacity);
                        objectHashSet.d = new Object[capacity];
                        this.set = objectHashSet;
                    }
                    objectHashSet.c(disposable);
                    return true;
                }
            }
        }
        // A disposed container keeps nothing new: the disposable is disposed at once and false is
        // returned.
        disposable.dispose();
        return false;
    }

    @Override // util.disposable.DisposableContainer
    public final boolean b(Disposable disposable) {
        if (c(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override // util.disposable.DisposableContainer
    public final boolean c(Disposable disposable) {
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet objectHashSet = this.set;
                if (objectHashSet != null) {
                    Object[] objArr = objectHashSet.d;
                    int i10 = objectHashSet.a;
                    // Mixes the hash by multiplying and folding the top 16 bits into the low ones,
                    // then masks it to a slot; with 16 slots only the low four bits pick the
                    // start.
                    int hashCode = disposable.hashCode() * (-1640531527);
                    int i11 = (hashCode ^ (hashCode >>> 16)) & i10;
                    Object obj = objArr[i11];
                    if (obj != null) {
                        if (obj.equals(disposable)) {
                            objectHashSet.d(i11, i10, objArr);
                        } else {
                            // Linear probing steps to the next slot, wrapping through the mask,
                            // until an equal element is found or an empty slot shows it is absent.
                            do {
                                i11 = (i11 + 1) & i10;
                                obj = objArr[i11];
                                if (obj == null) {
                                    return false;
                                }
                            } while (!obj.equals(disposable));
                            objectHashSet.d(i11, i10, objArr);
                        }
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    public final void clear() {
        if (this.disposed) {
            return;
        }
        OpenHashSet objectHashSet = null;
        synchronized (this) {
            if (!this.disposed) {
                OpenHashSet objectHashSet2 = this.set;
                this.set = null;
                objectHashSet = objectHashSet2;
            }
        }
        disposeAll(objectHashSet);
    }

    @Override // disposables.Disposable
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet objectHashSet;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set under the lock, so a concurrent add either got in first and is
            // disposed here, or sees the flag and disposes its own disposable.
            this.disposed = true;
            objectHashSet = this.set;
            this.set = null;
        }
        // Disposal runs after the lock is released, so other threads calling add, c or clear are
        // not held while each disposable runs its own dispose code.
        disposeAll(objectHashSet);
    }
}
