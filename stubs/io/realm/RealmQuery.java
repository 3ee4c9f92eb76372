// Stand-in for Realm Java's io.realm.RealmQuery; see Realm.java. Conditions name a model field by
// its Java name or its column name (@RealmField), or a path of fields through links ("units.id"):
// a path through a list matches when any element matches.
package io.realm;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = null;
    }

    RealmQuery(RealmResults<E> source) {
        this.realm = source.realm;
        this.clazz = source.query.clazz;
        this.source = source;
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return where(fieldName, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> Arrays.asList(values).contains(v));
    }

    /**
     * The insensitive branch lowercases with the default locale over all of Unicode, whereas
     * Realm's case-insensitive matching covers only Latin-1 letters.
     */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return where(fieldName, v -> v instanceof String && (casing == Case.SENSITIVE ? ((String) v).contains(value)
                : ((String) v).toLowerCase().contains(value.toLowerCase())));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        List<Field> path = path(fieldName);
        Comparator<Object> comparator = Comparator.comparing(row -> {
            List<Object> values = values(row, path, 0);
            return values.isEmpty() ? null : values.get(0);
        }, Comparator.nullsFirst(RealmQuery::compare));
        comparator = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    /** Sorts by the first field, then by each next one where the earlier ones tie. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    // ---- finders ----

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllAsync() {
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("Async query cannot be created on current thread.");
        }
        // The matches are computed here at once on the calling thread, so the results are full
        // when returned; Realm's async results stay empty and not loaded until a background query
        // has finished.
        RealmResults<E> results = findAll();
        results.loading = true;
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        for (Object row : source != null ? new ArrayList<Object>(source) : realm.store.rows(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                rows.add((E) row);
            }
        }
        if (order != null) {
            rows.sort(order::compare);
        }
        return rows;
    }

    // ---- evaluation ----

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        List<Field> path = path(fieldName);
        conditions.add(row -> values(row, path, 0).stream().anyMatch(test));
        return this;
    }

    private List<Field> path(String fieldName) {
        List<Field> path = new ArrayList<>();
        Class<?> type = clazz;
        for (String name : fieldName.split("\\.")) {
            Field field = RealmStore.field(type, name);
            path.add(field);
            type = RealmStore.target(field);
        }
        return path;
    }

    /** The values a path reaches from a row: one per element where it passes through a list. */
    private static List<Object> values(Object object, List<Field> path, int index) {
        if (index == path.size()) {
            return Collections.singletonList(object);
        }
        if (object == null) {
            return Collections.singletonList(null);
        }
        Object value = RealmStore.get(path.get(index), object);
        if (!(value instanceof List)) {
            return values(value, path, index + 1);
        }
        List<Object> values = new ArrayList<>();
        for (Object element : (List<?>) value) {
            values.addAll(values(element, path, index + 1));
        }
        return values;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return compare(stored, value) == 0;
        }
        return Objects.equals(stored, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
