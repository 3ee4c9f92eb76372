package ilt.unit;

import app.util.common.IgnoreListChecker;

/**
 * Stateless IgnoreListChecker subclass with one shared INSTANCE, usable as a marker state.
 */
public final class EmptyState extends IgnoreListChecker {
    public static final ilt.unit.EmptyState INSTANCE = new ilt.unit.EmptyState();

    public EmptyState() {
        super(0);
    }
}
