package app.callback

import app.routing.NavigationCallback
import com.ixnolor.android.core.application.ui.NavigationScreens
import commands.Command
import navigation.NavigationRequest
import navigation.Navigator

/**
 * Moves between screens for the view models and fragments: the sign-in and the main tabs start a
 * new stack of screens, any other screen goes on top of the current one. Screens hand results back
 * to the ones under them by key.
 */
class Router {

    private val results = HashMap<String, Any?>()
    private val listeners = HashMap<String, Function1<Any?, *>>()

    fun navigate(request: NavigationRequest) {
        Navigator.dispatch(if (request.id in ROOT_SCREENS) Command.NewRoot(request) else Command.Forward(request))
    }

    fun navigateTo(request: NavigationRequest) = navigate(request)

    /** Opens the screens of [steps] in order, as [mode] says: by default each over the one before. */
    fun navigate(steps: Array<out NavigationRequest>, mode: navigation.NavigationMode) {
        steps.forEach(::navigate)
    }

    /** Opens [requests] one on top of the other, above the screen [root] names (already shown). */
    fun navigateAll(vararg requests: NavigationRequest, root: NavigationCallback) {
        requests.forEach { Navigator.dispatch(Command.Forward(it)) }
    }

    fun navigateBack() {
        Navigator.dispatch(Command.Back)
    }

    /** Hands [value] to the screen subscribed to [key], or keeps it until one subscribes. */
    fun setResult(value: Any?, key: String) {
        val listener = listeners[key]
        if (listener != null) listener.invoke(value) else results[key] = value
    }

    fun subscribe(key: String, listener: Function1<Any?, *>) {
        listeners[key] = listener
        if (results.containsKey(key)) listener.invoke(results.remove(key))
    }

    private companion object {
        val ROOT_SCREENS = setOf(NavigationScreens.Ids.LOGIN, NavigationScreens.Ids.MAIN_TABS)
    }
}
