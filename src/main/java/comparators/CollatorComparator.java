package comparators;

import java.text.Collator;
import java.util.Comparator;

/**
 * R8-merged comparator lambda, written from its caller: kind 14 orders texts with the collator of
 * the locale (so accents and case sort as a reader expects); a missing text counts as empty.
 */
public final class CollatorComparator implements Comparator<String> {
    public final int kind;
    public final Collator collator;

    public CollatorComparator(int kind, Collator collator) {
        this.kind = kind;
        this.collator = collator;
    }

    @Override
    public int compare(String first, String second) {
        return collator.compare(first != null ? first : "", second != null ? second : "");
    }
}
