package app.attachments;

import app.core.bridge.BridgeUtils;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A suspend function that does nothing and completes with Unit. HtmlImageGetter uses it as the
 * default pending job until it is replaced.
 */
public final class UnitSuspendFunction extends CoroutineLambda implements Function1 {
    public UnitSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSuspendFunction unitSuspendFunction = (UnitSuspendFunction) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The result is discarded, and invoke always returns Unit.
        unitSuspendFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UnitSuspendFunction(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BridgeUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
