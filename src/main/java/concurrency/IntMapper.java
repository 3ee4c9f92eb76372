package concurrency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas of the unit screens, merged into one class; the kind picks one. Kind 5 is a unit
 * completion's onRefresh (UnitSubscriber kind 0, AssignmentSubmitter kind 0), which has nothing of its own to refresh.
 */
public final class IntMapper implements Function0 {
    public final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
