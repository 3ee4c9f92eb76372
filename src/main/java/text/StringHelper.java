package text;

/** A message with a number in it (R8 outline helper). */
public final class StringHelper {
    private StringHelper() {
    }

    /** For example ("Could not find unit ", 12, " to complete.") gives "Could not find unit 12 to complete.". */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
