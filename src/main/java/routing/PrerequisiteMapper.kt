package routing

import android.app.Activity
import app.callback.Router
import commands.Command
import navigation.NavigationRequest
import navigation.Navigator

/** The navigation calls the screens share, on a router, a navigator or the activity. */
object PrerequisiteMapper {

    @JvmStatic
    fun navigate(router: Router, request: NavigationRequest) = router.navigate(request)

    @JvmStatic
    fun navigate(navigator: Navigator, request: NavigationRequest) = navigator.execute(Command.Forward(request))

    @JvmStatic
    fun navigateTo(router: Router, request: NavigationRequest) = router.navigate(request)

    @JvmStatic
    fun navigateBack(router: Router) = router.navigateBack()

    @JvmStatic
    fun navigateBack(navigator: Navigator) = navigator.execute(Command.Back)

    /** Goes back as the system back button does, so the screen can refuse. */
    @JvmStatic
    fun navigateBack(activity: Activity) = activity.onBackPressed()

    @JvmStatic
    fun goBack(router: Router) = router.navigateBack()

    @JvmStatic
    fun popBackStack(router: Router) = router.navigateBack()

    @JvmStatic
    fun route(router: Router) = router.navigateBack()
}
