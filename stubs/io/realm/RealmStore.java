// Part of the Realm stand-in (see Realm.java): the objects of one configuration, kept in memory in
// one table per model class. Stored objects are the "managed" objects: queries hand them out, and
// setters on them change the stored data. Links to other models are stored in those models' own
// tables, primary keys are unique, and a write transaction holds the store's lock and can be rolled
// back.
package io.realm;

import android.os.Handler;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /**
     * Stores live only in this map for the life of the process, one per configuration path, and
     * nothing is written to that file; Realm keeps its data in the file across restarts.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** The store that manages each stored object. */
    static final Map<Object, RealmStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    /** Objects deleted from a store: no longer valid. */
    static final Set<Object> DELETED = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private Map<Class<?>, List<Object>> undoTables;
    private Map<Object, Object[]> undoValues;
    private Map<List<Object>, List<Object>> undoLists;
    volatile long version;
    final List<Registration> registrations = new CopyOnWriteArrayList<>();

    static synchronized RealmStore of(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getPath(), path -> new RealmStore());
    }

    static final class Registration {
        final RealmResults<?> results;
        final RealmChangeListener<Object> listener;
        final Handler handler;

        Registration(RealmResults<?> results, RealmChangeListener<Object> listener, Handler handler) {
            this.results = results;
            this.listener = listener;
            this.handler = handler;
        }

        void post() {
            handler.post(() -> {
                if (results.listening(this)) {
                    listener.onChange(results);
                }
            });
        }
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
        synchronized (this) {
            undoTables = new HashMap<>();
            undoValues = new IdentityHashMap<>();
            undoLists = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                undoTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (Object row : table.getValue()) {
                    List<Field> fields = fields(row.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fields.get(i), row);
                        if (values[i] instanceof List) {
                            undoLists.put(list(values[i]), new ArrayList<>(list(values[i])));
                        }
                    }
                    undoValues.put(row, values);
                }
            }
        }
    }

    void commit() {
        synchronized (this) {
            adoptLinks();
            undoTables = null;
            undoValues = null;
            undoLists = null;
            version++;
        }
        writeLock.unlock();
        // Every registration is posted after each commit, even when its results did not change;
        // Realm calls a results listener only when those results change.
        for (Registration registration : registrations) {
            registration.post();
        }
    }

    void cancel() {
        synchronized (this) {
            for (List<Object> rows : tables.values()) {
                for (Object row : rows) {
                    OWNERS.remove(row);
                }
            }
            tables.clear();
            keys.clear();
            for (Map.Entry<Class<?>, List<Object>> table : undoTables.entrySet()) {
                for (Object row : table.getValue()) {
                    add(row);
                    DELETED.remove(row);
                    List<Field> fields = fields(row.getClass());
                    Object[] values = undoValues.get(row);
                    for (int i = 0; i < values.length; i++) {
                        set(fields.get(i), row, values[i]);
                    }
                }
            }
            for (Map.Entry<List<Object>, List<Object>> list : undoLists.entrySet()) {
                list.getKey().clear();
                list.getKey().addAll(list.getValue());
            }
            undoTables = null;
            version++;
        }
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading ----

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    // ---- writing ----

    /** Stores a copy of an unmanaged object (and of the objects it links), or updates the stored object with its primary key. */
    synchronized Object put(Object object, Map<Object, Object> copied) {
        checkInTransaction();
        if (OWNERS.get(object) == this) {
            return object;
        }
        Object stored = copied.get(object);
        if (stored != null) {
            return stored;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        // An object whose primary key is already stored overwrites that stored object in place
        // rather than failing; Realm's copyToRealm throws on a duplicate primary key, and only
        // copyToRealmOrUpdate updates.
        if (primaryKey != null) {
            Object key = key(get(primaryKey, object));
            stored = keys.computeIfAbsent(clazz, c -> new HashMap<>()).get(key);
        }
        if (stored == null) {
            stored = newInstance(clazz);
            copied.put(object, stored);
            copyFields(object, stored, copied);
            add(stored);
        } else {
            copied.put(object, stored);
            copyFields(object, stored, copied);
        }
        version++;
        return stored;
    }

    synchronized void delete(Object object) {
        checkInTransaction();
        List<Object> rows = tables.get(object.getClass());
        if (rows != null) {
            rows.remove(object);
        }
        Field primaryKey = primaryKey(object.getClass());
        if (primaryKey != null) {
            keys.get(object.getClass()).remove(key(get(primaryKey, object)));
        }
        OWNERS.remove(object);
        DELETED.add(object);
        version++;
    }

    synchronized void deleteAll() {
        for (List<Object> rows : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(rows)) {
                delete(row);
            }
        }
    }

    /** An unmanaged copy of a stored object, linked objects and lists copied too. */
    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E object, Map<Object, Object> copied) {
        Object copy = copied.get(object);
        if (copy != null) {
            return (E) copy;
        }
        copy = newInstance(object.getClass());
        copied.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copy(value, copied);
            } else if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : list(value)) {
                    list.add(element instanceof RealmModel ? copy(element, copied) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return (E) copy;
    }

    private void add(Object stored) {
        tables.computeIfAbsent(stored.getClass(), c -> new ArrayList<>()).add(stored);
        Field primaryKey = primaryKey(stored.getClass());
        if (primaryKey != null) {
            keys.computeIfAbsent(stored.getClass(), c -> new HashMap<>()).put(key(get(primaryKey, stored)), stored);
        }
        OWNERS.put(stored, this);
    }

    private void copyFields(Object from, Object to, Map<Object, Object> copied) {
        for (Field field : fields(from.getClass())) {
            Object value = get(field, from);
            if (value instanceof RealmModel) {
                value = put(value, copied);
            } else if (value instanceof List) {
                RealmList<Object> stored = new RealmList<>();
                stored.owner = to;
                for (Object element : list(value)) {
                    stored.add(element instanceof RealmModel ? put(element, copied) : element);
                }
                value = stored;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            set(field, to, value);
        }
    }

    /**
     * At commit, as the real Realm does when they are set: unmanaged objects that the code linked to
     * stored objects are stored too, and links to deleted objects are dropped.
     */
    private void adoptLinks() {
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (List<Object> table : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(table)) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmModel) {
                        // A deleted object stays reachable through links and lists for the rest of
                        // the transaction and is dropped only here at commit; Realm removes it
                        // from every link and list as soon as it is deleted.
                        if (DELETED.contains(value)) {
                            set(field, row, null);
                        } else if (OWNERS.get(value) != this) {
                            set(field, row, put(value, copied));
                        }
                    } else if (value instanceof List) {
                        List<Object> elements = list(value);
                        List<Object> adopted = new ArrayList<>();
                        boolean changed = false;
                        for (Object element : elements) {
                            if (!(element instanceof RealmModel) || OWNERS.get(element) == this) {
                                adopted.add(element);
                            } else if (DELETED.contains(element)) {
                                changed = true;
                            } else {
                                adopted.add(put(element, copied));
                                changed = true;
                            }
                        }
                        if (changed) {
                            elements.clear();
                            elements.addAll(adopted);
                        }
                    }
                }
            }
        }
    }

    // ---- model reflection ----

    /** The persisted fields of a model class: every instance field up to RealmObject but the ignored ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    /** A field by its Java name or, failing that, by its column name (@RealmField). */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        for (Field field : fields(clazz)) {
            RealmField column = field.getAnnotation(RealmField.class);
            if (column != null && (name.equals(column.value()) || name.equals(column.name()))) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /** The class a link field points at: the field's type, or a RealmList's element type. */
    static Class<?> target(Field field) {
        Type type = field.getGenericType();
        if (List.class.isAssignableFrom(field.getType()) && type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            return element instanceof Class ? (Class<?>) element : Object.class;
        }
        return field.getType();
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Object key(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no constructor without parameters", e);
        }
    }
}
