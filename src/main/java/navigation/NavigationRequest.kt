package navigation

import screens.ScreenId

/** A screen to show: its id, and the factory that creates its fragment (a Fragment) when it is shown. */
data class NavigationRequest(val id: ScreenId, val factory: Function0<*>)
