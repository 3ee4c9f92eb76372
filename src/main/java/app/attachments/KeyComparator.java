/*
 * Orders key-value entries by key alone through compareValues, which puts a null key before any
 * non-null key and treats two nulls as equal.
 */
package app.attachments;

import app.model.KeyValueEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        KeyValueEntry a = (KeyValueEntry) o1;
        KeyValueEntry b = (KeyValueEntry) o2;
        return ComparisonsKt.compareValues(a.getKey(), b.getKey());
    }
}
