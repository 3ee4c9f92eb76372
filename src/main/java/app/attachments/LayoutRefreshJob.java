/*
 * A one-argument suspend lambda that, when run, makes a TextView lay itself out again and redraw,
 * then runs an optional callback. The view is held weakly: if it has been collected, the job does
 * nothing and the callback is skipped. create copies both captured values into an instance bound
 * to the given continuation.
 */
package app.attachments;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class LayoutRefreshJob extends SuspendLambda implements Function1<Object, Object> {
    public final WeakReference $viewRef;
    public final Function0 $callback;

    public LayoutRefreshJob(WeakReference weakReference, Function0 action, Continuation continuation) {
        super(1, continuation);
        this.$viewRef = weakReference;
        this.$callback = action;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LayoutRefreshJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LayoutRefreshJob(this.$viewRef, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TextView textView = (TextView) this.$viewRef.get();
        if (textView != null) {
            // forceLayout marks the view so the requested layout pass measures it again;
            // invalidate then schedules a redraw.
            textView.forceLayout();
            textView.requestLayout();
            textView.invalidate();
            Function0 it = this.$callback;
            if (it != null) {
                it.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
