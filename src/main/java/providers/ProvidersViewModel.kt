package providers

import android.view.View
import app.base.BaseViewModel
import app.callback.Router
import app.content.UserSessionHolder
import app.core.LocalBroadcaster
import app.navigation.NavigationController
import app.providers.LoginNavigation
import app.providers.ScreenProvider
import app.sync.ServiceFactory
import com.ixnolor.android.core.application.ui.NavigationScreens
import io.reactivex.rxjava3.core.Observable
import navigation.NavigationRequest
import navigation.Navigator

/**
 * MainActivity's model: picks the first screen (the main tabs when a session is kept, else the
 * sign-in), brings back the sign-in when the session ends, holds the deep links that wait for a
 * sign-in and the view shown above every screen.
 */
class ProvidersViewModel(
    @JvmField val router: Router,
    @JvmField val eventBus: LocalBroadcaster,
    @JvmField val deepLinkHandler: NavigationController,
    @JvmField val sessionRepository: UserSessionHolder,
) : BaseViewModel() {

    /** A view shown full screen above the screens (a playing video), kept while the activity is re-created. */
    @JvmField val snapshot = Snapshot()

    class Snapshot {
        @JvmField var view: View? = null
    }

    /**
     * The sign-in screen, each time the session is signed out with a reason to show (a forced sign-out),
     * and the app-too-old screen when the server refuses this version (CLIENT_TOO_OLD).
     */
    val states: Observable<NavigationRequest> = Observable.create { emitter ->
        val id = eventBus.registerReceiver("com.epignosishq.action.USER_SESSION.SIGN_OUT") { data ->
            emitter.onNext(LoginNavigation.`loginScreen$default`(1, "", (data as? Map<*, *>)?.get("reason") as? String ?: ""))
        }
        val tooOld = eventBus.registerReceiver("com.epignosishq.action.CLIENT_TOO_OLD") {
            emitter.onNext(NavigationRequest(NavigationScreens.Ids.CLIENT_TOO_OLD, ServiceFactory(14)))
        }
        emitter.setCancellable { eventBus.unregisterReceiver(id); eventBus.unregisterReceiver(tooOld) }
    }

    /** Shows the first screen when the activity has none yet, and returns it. */
    fun toResult(unit: Unit): NavigationRequest {
        val request = if (sessionRepository.userSession.isSignedIn()) {
            NavigationRequest(NavigationScreens.Ids.MAIN_TABS, ScreenProvider(3, null))
        } else {
            LoginNavigation.`loginScreen$default`(3, null, null)
        }
        if (Navigator.current()?.hasScreen != true) router.navigate(request)
        return request
    }
}
