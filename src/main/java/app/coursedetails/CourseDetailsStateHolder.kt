package app.coursedetails

import course.CourseItem
import sheet.SheetState

/**
 * What a course details screen keeps over a configuration change: the course shown, how its
 * sheets were left, and whether the completion prompt was already scheduled.
 */
class CourseDetailsStateHolder {
    @JvmField val state = State()

    class State {
        @JvmField var course: CourseItem? = null
        @JvmField var infoSheetState: SheetState? = null
        @JvmField var menuSheetState: SheetState? = null
        @JvmField var promptSheetState: SheetState? = null
        @JvmField var promptShown: Boolean = false
    }
}
