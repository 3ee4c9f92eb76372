/*
 * Singleton resume state that bindButtonState matches by identity to show the start button.
 */
package app.course;

import app.startup.CourseResumeState;

public final class IdleState extends CourseResumeState {
    public static final IdleState INSTANCE = new IdleState();
}
