package io.realm;

/**
 * R8 outlines of data classes' hashCode() and toString() steps (the same helpers as {@link a0_2},
 * under the names their other callers use).
 */
public final class ObjectHelpers {

    private ObjectHelpers() {
    }

    /** One step of a hashCode(): (h + hash of o) * m. */
    public static int hashWith(Object o, int h, int m) {
        return a0_2.f(o, h, m);
    }

    /** The last field of a toString(): value, then end. */
    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        return a0_2.t(sb, value, end);
    }
}
