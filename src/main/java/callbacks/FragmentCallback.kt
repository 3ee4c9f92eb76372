package callbacks

import profile.ProfileFragment
import profile.pendingAccount

/** Whether the profile screen takes a pull to refresh: not while an account switch runs. */
class FragmentCallback(private val kind: Int, private val fragment: ProfileFragment) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        val idle = fragment.viewModel.state.pendingAccount == null
        if (!idle) fragment.binding.swipeRefreshLayout.isRefreshing = false
        return idle
    }
}
