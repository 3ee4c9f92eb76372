package sync;

import app.model.KeyValueEntry;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Orders a learner's answer items by the position given to each (a null position first). */
public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((KeyValueEntry) a).getSortOrder(), ((KeyValueEntry) b).getSortOrder());
    }
}
