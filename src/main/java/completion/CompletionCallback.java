package completion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The craft and SCORM pages' refresh callback for a unit update (ActionFunction kinds 5 and 6 hand it to
 * UnitUpdateHandlerFactory.complete): a capture-free lambda that R8 merged by kind; the pages refresh
 * through their completion result, so it does nothing.
 */
public final class CompletionCallback implements Function0<Unit> {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
