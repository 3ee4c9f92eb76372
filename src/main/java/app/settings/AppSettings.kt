package app.settings

import com.ixnolor.android.core.domain.entities.app.CourseListSortMethod

/** The settings of this build that the deep links and the course list follow (the base of config.AppConfig). */
abstract class AppSettings {

    /** A deep link to another school's platform is dropped instead of asking to sign in there. */
    @JvmField var resetOnHostChange: Boolean = false

    @JvmField var options: Options = Options()

    class Options {
        /** A deep link to another school of the same platform asks to sign in there. */
        @JvmField var loginOnAccountSwitch: Boolean = true

        @JvmField var courseSortMethod: CourseListSortMethod = CourseListSortMethod.NAME
    }
}
