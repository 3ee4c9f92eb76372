/*
 * Calls one ProfileFragment handler on the receiver with each value it is invoked with and returns
 * Unit; kind picks the handler.
 */
package references

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry
import profile.ProfileFragment
import profile.SwitchAccountLoginResultWithAccount
import profile.handleIsSwitchingUserAccounts
import profile.handleSwitchAccountLoginResult
import profile.handleUserAccountRemoved

/** A screen method handed on as a callback ([name] and [signature] say which; kind picks it). */
class MethodReference(
    private val arity: Int,
    private val receiver: Any,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        val fragment = receiver as ProfileFragment
        // 16 is account removal, 17 the switching flag, and anything else the switch-login result;
        // each value is cast to its handler's type, so a mismatch throws.
        when (kind) {
            16 -> fragment.handleUserAccountRemoved(value as UserAccountEntry)
            17 -> fragment.handleIsSwitchingUserAccounts(value as Boolean)
            else -> fragment.handleSwitchAccountLoginResult(value as SwitchAccountLoginResultWithAccount)
        }
        return Unit
    }
}
