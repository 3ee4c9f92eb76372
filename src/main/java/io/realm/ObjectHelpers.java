package io.realm;

/**
 * R8 outlines of data classes' hashCode() and toString() steps (the same helpers as {@link StringOutlines},
 * under the names their other callers use).
 */
public final class ObjectHelpers {

    private ObjectHelpers() {
    }

    /** One step of a hashCode(): (h + hash of o) * m. */
    public static int hashWith(Object o, int h, int m) {
        return StringOutlines.hashStep(o, h, m);
    }

    /** The last field of a toString(): value, then end. */
    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        return StringOutlines.finish(sb, value, end);
    }
}
