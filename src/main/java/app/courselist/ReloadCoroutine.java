/*
 * Runs the adapter's reload() as a two-argument suspend lambda. invoke builds a fresh instance
 * from the captured adapter and the given continuation, then runs its body directly. The body
 * rethrows a failed incoming result, otherwise calls reload once and returns Unit, with no
 * suspension point.
 */
package app.courselist;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final
/**
 * Coroutine that reloads the course list adapter.
 */
class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ReloadCoroutine(CourseListAdapter courseListAdapter, Continuation continuation) {
        super(2, continuation);
        this.presenter = courseListAdapter;
    }

    public final CourseListAdapter presenter;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments must be a CoroutineScope and a Continuation; other types throw
        // ClassCastException. The scope itself is not kept.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.presenter.reload();
        return Unit.INSTANCE;
    }

}
