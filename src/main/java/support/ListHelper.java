package support;

/**
 * Static helpers R8 outlined from many app classes into this class (the name and package are R8's
 * choice): string building.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /** Appends a value and its unit to the builder and returns the whole text. */
    public static String appendUnit(StringBuilder builder, long value, String unit) {
        return builder.append(value).append(unit).toString();
    }
}
