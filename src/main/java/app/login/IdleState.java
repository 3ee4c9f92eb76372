/*
 * The login form's starting step, one shared instance that prints "Idle".
 */
package app.login;

/** No domain entered yet. */
public final class IdleState extends DomainStep {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle";
    }
}
