/*
 * Three shared CourseListState instances, told apart by identity because the class adds no fields
 * or equals.
 */
package app.unit.viewmodel;

public final class StatusResult extends CourseListState {
    public static final StatusResult LOADING = new StatusResult();
    public static final StatusResult SUCCESS = new StatusResult();
    public static final StatusResult FAILURE = new StatusResult();
}
