package profile;

/** What signing out from the profile came to: SignOutResult (this account) or SignOutOfAllResult. */
public abstract class SignOutResultBase {
}
