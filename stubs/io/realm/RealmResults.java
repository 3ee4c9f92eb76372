// Stand-in for Realm Java's io.realm.RealmResults; see Realm.java. A list of the objects a query
// matched that follows the store: it is evaluated again after each change, while an iterator
// walks the objects as they were when it started.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;
    /** Made by findAllAsync: its first listener hears when it has loaded, as the real Realm's async queries do. */
    boolean loading;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        long current = realm.store.version;
        if (rows == null || version != current) {
            rows = query.evaluate();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** A query over these results, in their order. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    // ---- change listeners ----

    @SuppressWarnings("unchecked")
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkOpen();
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Listeners cannot be used on current thread.");
        }
        RealmStore.Registration registration = new RealmStore.Registration(this,
                (RealmChangeListener<Object>) (RealmChangeListener<?>) listener, new Handler(Looper.myLooper()));
        realm.store.registrations.add(registration);
        if (loading) {
            loading = false;
            registration.post();
        }
    }

    public void removeAllChangeListeners() {
        realm.store.registrations.removeIf(registration -> registration.results == this);
    }

    boolean listening(RealmStore.Registration registration) {
        return !realm.isClosed() && realm.store.registrations.contains(registration);
    }
}
