package navigation

import android.app.Activity
import java.util.WeakHashMap

/** The navigator of each activity alive. */
class Navigators {
    var navigators: WeakHashMap<Activity, Navigator> = WeakHashMap()
}
