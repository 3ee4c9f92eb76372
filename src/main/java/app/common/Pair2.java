/*
 * Holds a mutable key and an s_2 value as one pair whose equality and hash come from both fields,
 * with null allowed in either.
 */
package app.common;

import io.realm.internal.s_2;

public final class Pair2 {

    public Object key;

    public s_2 value;

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof Pair2)) return false;
        final Pair2 p = (Pair2) o;
        // keys are expected to be Comparable
        return
                ((Comparable) p.key == (Comparable) key || p.key != null && p.key.equals(key)) &&
                        (p.value == value || p.value != null && p.value.equals(value));
    }

    @Override
    public final int hashCode() {
        // XOR of the two field hashes, counting null as 0, so pairs that are equal under equals
        // also hash alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + key + " " + value + "}";
    }
}
