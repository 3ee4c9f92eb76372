package text;

/** The download log's messages about a unit. */
public final class ListHelper {
    private ListHelper() {
    }

    /** For example ("ActiveDownloads BEFORE REMOVING ", 12, 3, ": ") gives "ActiveDownloads BEFORE REMOVING 12: 3". */
    public static String describeState(String prefix, int unitId, int size, String separator) {
        return prefix + unitId + separator + size;
    }

    public static String describeUnit(String prefix, int unitId, String suffix) {
        return prefix + unitId + suffix;
    }
}
