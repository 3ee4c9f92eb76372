package ilt.unit;

import app.util.common.IgnoreListChecker;

public final class LoadingState extends IgnoreListChecker {
    /**
     * Shared marker for the loading state. Compare against INSTANCE instead of creating new ones.
     */
    public static final ilt.unit.LoadingState INSTANCE = new ilt.unit.LoadingState();

    public LoadingState() {
        super(0);
    }
}
