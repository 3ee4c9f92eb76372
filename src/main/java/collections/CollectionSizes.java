package collections;

import kotlin.collections.CollectionsKt;

/** R8 outline helper: the size a list built from an iterable is presized to. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The collection's size, or 10 when the iterable is no collection. */
    public static int sizeOf(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
