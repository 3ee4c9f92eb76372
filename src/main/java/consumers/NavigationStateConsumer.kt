package consumers

import com.ixnolor.android.core.application.ui.MainActivity
import io.reactivex.rxjava3.functions.Consumer
import navigation.NavigationRequest

/** Shows the screens MainActivity's model asks for (the sign-in after the session ends). */
class NavigationStateConsumer(private val activity: MainActivity) : Consumer<NavigationRequest> {

    override fun accept(request: NavigationRequest) {
        activity.navigator.router.navigate(request)
    }
}
