package kcollections;

import java.util.ArrayList;
import java.util.Collection;

/** Collection helpers R8 outlined from the app's Kotlin (background.tasks.DispatchRunnable). */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    /** A new list holding the collection's elements in its order. */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
