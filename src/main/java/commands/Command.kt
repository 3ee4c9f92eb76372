package commands

import navigation.NavigationRequest

/** What the router asks a navigator to do with its screens. */
sealed class Command {

    /** Shows the screen on top of the current one. */
    class Forward(val request: NavigationRequest) : Command()

    /** Clears the screens and shows this one as the only one. */
    class NewRoot(val request: NavigationRequest) : Command()

    /** Closes the current screen; closing the last one closes the activity. */
    object Back : Command()
}
