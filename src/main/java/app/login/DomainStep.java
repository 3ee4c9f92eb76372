package app.login;

/**
 * A step of the login form: idle, branch required, credentials entry, SSO only, or SSO with a
 * branch to pick.
 */
public abstract class DomainStep {
}
