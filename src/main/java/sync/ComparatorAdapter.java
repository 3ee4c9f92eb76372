package sync;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;

/** A Comparator that asks a two-argument function (returning an Int) for the order. */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Function2 compare;

    public ComparatorAdapter(int kind, Function2 compare) {
        this.kind = kind;
        this.compare = compare;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Number) compare.invoke(a, b)).intValue();
    }
}
