/*
 * One shared instance of a subclass that adds no fields or behaviour.
 */
package app.content;

public final class SingletonSessionCallback extends android.support.v4.media.session.CredentialsOutlines {
    public static final SingletonSessionCallback INSTANCE = new SingletonSessionCallback();
}
