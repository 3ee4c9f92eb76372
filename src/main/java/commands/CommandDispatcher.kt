package commands

import java.util.ArrayDeque

/**
 * Holds the commands that can't run yet (no fragment manager attached, or its state already
 * saved) until the navigator is attached or resumed again.
 */
class CommandDispatcher {

    private val queue = ArrayDeque<Command>()

    /** The command waiting the longest, with what runs it when the navigator can. */
    var pendingCommand: PendingCommand? = null
        private set

    fun hold(command: Command) {
        queue.add(command)
        if (pendingCommand == null) pendingCommand = PendingCommand(command)
    }

    /** Removes and returns the held commands, oldest first. */
    fun drain(): List<Command> {
        val commands = queue.toList()
        queue.clear()
        pendingCommand = null
        return commands
    }

    class PendingCommand(val command: Command) {
        var listener: (() -> Unit)? = null
    }
}
