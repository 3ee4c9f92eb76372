package unitext

import navigation.NavigationRequest

/**
 * What the test unit page's view model tells its page: a screen to open ([request]: the test, or
 * the report of its answers) or a [message] for the learner. UnitEvent(null) tells nothing.
 */
open class UnitEvent(@JvmField val request: NavigationRequest?, @JvmField val message: String? = null)
