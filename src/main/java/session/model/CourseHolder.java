package session.model;

/**
 * A value that the steps of one chain share: one step stores it, a later one reads it (null until
 * stored).
 */
public final class CourseHolder implements java.io.Serializable {
    public Object value;

    /** The flag is unused: every holder starts empty. */
    public CourseHolder(int flags) {
    }

    public final Object getCourse() {
        return value;
    }
}
