package lists;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The list's size; a null list has none. */
    public static int size(List list) {
        return list != null ? list.size() : 0;
    }
}
