// Stand-in for Realm Java's io.realm.Realm (realm-android-library 10.x). The real Realm needs its
// native core (librealm-jni.so), which can't load on a JVM, so this stand-in keeps each
// configuration's objects in memory (RealmStore) and offers just the Realm API the app calls:
// Realm, RealmConfiguration, RealmQuery, RealmResults, RealmList, RealmObject, RealmModel,
// RealmChangeListener, Sort, Case, the model annotations and RealmPrimaryKeyConstraintException.
// As in the real Realm, instances are cached per thread and configuration and counted, writes need
// a write transaction (one at a time), and change listeners run on their thread's looper after a
// commit.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<RealmConfiguration, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        RealmConfiguration.defaultDirectory = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<RealmConfiguration, Realm> open = OPEN.get();
        Realm realm = open.get(configuration);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration, realm);
        }
        realm.references++;
        return realm;
    }

    /** This thread's open instance on a store, if any (RealmObject.getRealm). */
    static Realm openOn(RealmStore store) {
        for (Realm realm : OPEN.get().values()) {
            if (realm.store == store) {
                return realm;
            }
        }
        return null;
    }

    // ---- transactions ----

    private void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.begin();
        inTransaction = true;
    }

    private void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
    }

    private void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    // ---- writes ----

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.put(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.put(object, copied);
        }
    }

    /** Deletes every object of every model. */
    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    /** Unmanaged deep copies of stored objects, detached from later changes. */
    public <E extends RealmModel> java.util.List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        java.util.List<E> copies = new java.util.ArrayList<>();
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add(store.copy(object, copied));
        }
        return copies;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return store.copy(object, new IdentityHashMap<>());
    }

    // ---- life cycle ----

    @Override
    public void close() {
        if (references == 0) {
            return;
        }
        if (--references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            OPEN.get().remove(configuration);
            store.registrations.removeIf(registration -> registration.results.realm == this);
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
