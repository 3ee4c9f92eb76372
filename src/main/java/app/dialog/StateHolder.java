package app.dialog;

import config.ThrottleConfig;

public final class StateHolder {
    /**
     * Null until assigned, so readers must handle the unset case.
     */
    public ThrottleConfig state;
}
