/*
 * A one-argument suspend lambda that does nothing and returns Unit; HtmlImageGetter uses it as its
 * pendingJob until a real job is set.
 */
package app.attachments;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UnitSuspendFunction extends SuspendLambda implements Function1<Object, Object> {
    public UnitSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh instance for the continuation, runs it, and returns Unit whatever the run
        // produced.
        UnitSuspendFunction unitSuspendFunction = (UnitSuspendFunction) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        unitSuspendFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The arity is always 1 here, whatever value this instance was built with.
        return new UnitSuspendFunction(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
