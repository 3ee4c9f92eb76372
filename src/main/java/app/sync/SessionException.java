/*
 * A checked exception type that adds nothing to Exception; its four constructors pass message and
 * cause straight to the superclass.
 */
package app.sync;

public final class SessionException
extends Exception {
    public SessionException() {
    }

    public SessionException(String message) {
        super(message);
    }

    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }
}
