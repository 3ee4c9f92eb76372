package executor

import commands.Command
import commands.CommandDispatcher

/** Runs a navigator's commands through [apply], or holds them in the dispatcher until it can. */
class CommandExecutor(val dispatcher: CommandDispatcher) {

    fun execute(command: Command, canApply: Boolean, apply: (Command) -> Unit) {
        if (canApply) apply(command) else dispatcher.hold(command)
    }

    fun resume(apply: (Command) -> Unit) {
        dispatcher.drain().forEach(apply)
    }
}
