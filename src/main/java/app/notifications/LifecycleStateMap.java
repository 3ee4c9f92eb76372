/*
 * Maps each Lifecycle.State ordinal to a switch case: RESUMED to 1, DESTROYED to 2, and every
 * other state to 0. A NoSuchFieldError, raised for a constant absent at run time, leaves that
 * entry at 0.
 */
package app.notifications;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleStateMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

    static {
        int[] mapping = new int[Lifecycle.State.values().length];
        try {
            mapping[Lifecycle.State.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.State.DESTROYED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$State = mapping;
    }
}
