package app.navigation;

/**
 * A screen a deep link leads to, kept until the link can be followed: a course's details
 * ({@link CourseDetailsTarget}) or one of its units ({@link CourseUnitTarget}).
 */
public abstract class ScreenTarget {
}
