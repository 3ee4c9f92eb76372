/*
 * Throwable whose equality, hash code and string form derive from its message alone, so two
 * instances with the same text compare equal. InstabugBridge.reportError wraps its report text in
 * one for Instabug's non-fatal reporting.
 */
package app.core;

import java.util.Objects;

public final
class NonFatalError extends Throwable
{
    public final String message;

    public NonFatalError(String message)
    {
        super(message);

        this.message = message;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (! (other instanceof NonFatalError))
        {
            return false;
        }

        NonFatalError another = (NonFatalError) other;
        return Objects.equals(this.message, another.message);
    }

    @Override
    public final String getMessage()
    {
        return message;
    }

    @Override
    public final int hashCode()
    {
        return message.hashCode();
    }

    @Override
    public final String toString()
    {
        // For example, a message of disk full prints as NonFatalError(message=disk full).
        return "NonFatalError(message=".concat(message).concat(")");
    }
}
