package providers

import androidx.appcompat.app.AppCompatActivity
import navigation.Navigator

/** The activity on screen (the one MainActivity registers with the navigator), for views outside it. */
class ActivityProvider {
    val activity: AppCompatActivity?
        get() = Navigator.currentActivity?.get() as? AppCompatActivity
}
