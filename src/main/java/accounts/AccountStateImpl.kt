package accounts

/**
 * The sign-in a deep link is checked against: whether a session is kept, the school's domain it
 * belongs to, and whether another account may be added beside it.
 */
class AccountStateImpl(
    @JvmField val hasSession: Boolean,
    @JvmField val domain: String?,
    @JvmField val options: Options,
) {
    class Options(@JvmField val canAddAccount: Boolean)
}
