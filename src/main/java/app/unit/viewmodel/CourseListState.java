package app.unit.viewmodel;

/**
 * An event of the test screen's error stream: a status, an error or a dialog to show.
 */
public abstract class CourseListState {
}
