/*
 * Holds a logger and a unit use case and builds a fresh UnitUpdateHandler around them for each
 * caller, passing through the position and callbacks.
 */
package app.attachments;

import app.content.TestScoringUseCase;
import logging.AppLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnitUpdateHandlerFactory {
    public final AppLogger logger;
    public final TestScoringUseCase unitUseCase;

    public UnitUpdateHandlerFactory(AppLogger logger, TestScoringUseCase unitUseCase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "log");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitUseCase, "unitUseCase");
        this.logger = logger;
        this.unitUseCase = unitUseCase;
    }

    /**
     * Each call returns a new handler that shares this factory's logger and use case; the position
     * and both callbacks belong to that handler alone.
     */
    public final UnitUpdateHandler create(int position, Function2 onResult, Function0 onRefresh) {
        return new UnitUpdateHandler(this.logger, this.unitUseCase, position, onResult, onRefresh);
    }

    /** The same handler, as ActionFunction (the craft and SCORM pages' completion) asks for it. */
    public final UnitUpdateHandler complete(int position, Function2 onResult, Function0 onRefresh) {
        return create(position, onResult, onRefresh);
    }
}
