package app.routing

import screens.ScreenId

/** The screen a chain of screens is opened on top of (the main tabs for a deep link). */
data class NavigationCallback(val rootId: ScreenId)
