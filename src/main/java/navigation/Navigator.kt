package navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import commands.Command
import executor.CommandExecutor
import util.handleScreenEntry
import java.lang.ref.WeakReference

/**
 * Shows the screens of one activity in a fragment container: each screen is a fragment, the ones
 * under the top screen are kept on the fragment manager's back stack.
 */
class Navigator(val tag: NavigatorTag, val parent: Navigator?, val executor: CommandExecutor) {

    private var fragmentManager: FragmentManager? = null
    private var containerId = 0

    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        val waiting = ArrayList(commandsBeforeAttach)
        commandsBeforeAttach.clear()
        waiting.forEach { execute(it) }
        resume()
    }

    /** Whether a screen is shown in the container (one is restored with a re-created activity, or was just asked for). */
    val hasScreen: Boolean
        get() = fragmentManager?.run { executePendingTransactions(); findFragmentById(containerId) } != null

    fun execute(command: Command) {
        executor.execute(command, canApply(), ::apply)
    }

    /** Runs the commands held while the fragment manager couldn't take them. */
    fun resume() {
        if (canApply()) executor.resume(::apply)
    }

    private fun canApply(): Boolean {
        val manager = fragmentManager ?: return false
        return !manager.isStateSaved && !manager.isDestroyed
    }

    private fun apply(command: Command) {
        val manager = fragmentManager ?: return
        when (command) {
            is Command.Forward -> {
                val name = command.request.id.toString()
                manager.beginTransaction()
                    .replace(containerId, command.request.factory.invoke() as Fragment, name)
                    .addToBackStack(name)
                    .commit()
            }
            is Command.NewRoot -> {
                manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                manager.beginTransaction()
                    .replace(containerId, command.request.factory.invoke() as Fragment, command.request.id.toString())
                    .commit()
            }
            Command.Back -> {
                manager.executePendingTransactions()
                if (manager.backStackEntryCount > 0) {
                    manager.popBackStack()
                } else {
                    currentActivity?.get()?.finish()
                }
            }
        }
    }

    companion object {
        @JvmField
        val navigatorsByName = HashMap<String, Navigator>()

        @JvmField
        var navigatorRefs: MutableList<WeakReference<Navigator>> = ArrayList()

        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        /** Commands sent before any navigator was attached, run by the first one that is. */
        private val commandsBeforeAttach = ArrayList<Command>()

        /** Tells a screen that it is shown again when it resumes. */
        @JvmField
        val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                f.handleScreenEntry()
            }
        }

        /** The navigator of the activity in front (the one attached last). */
        @JvmStatic
        fun current(): Navigator? = navigatorRefs.asReversed().firstNotNullOfOrNull { ref ->
            ref.get()?.takeIf { it.fragmentManager != null }
        }

        /** Sends the command to the navigator in front, or keeps it until one is attached. */
        @JvmStatic
        fun dispatch(command: Command) {
            val navigator = current()
            if (navigator != null) navigator.execute(command) else commandsBeforeAttach.add(command)
        }
    }
}
