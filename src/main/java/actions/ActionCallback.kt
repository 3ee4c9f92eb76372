package actions

/** The profile tab's dialog and header callbacks: the kinded callback that serves them. */
typealias ActionCallback = discussion.reply.CallbackDispatcher
