package app.model;

/**
 * The access state of a course or unit; each subclass is one state.
 */
public abstract class AccessStatus {
}
