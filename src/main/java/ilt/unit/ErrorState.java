package ilt.unit;

import app.util.common.IgnoreListChecker;

/**
 * Stateless IgnoreListChecker subclass, exposed as a single shared INSTANCE marker.
 */
public final class ErrorState extends IgnoreListChecker {
    public static final ilt.unit.ErrorState INSTANCE = new ilt.unit.ErrorState();

    public ErrorState() {
        super(0);
    }
}
