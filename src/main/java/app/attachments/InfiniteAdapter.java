/*
 * A coroutine body with two resume points: at label 0 it calls the getter's imageLoader.loadImage
 * with url, and at label 1 it resumes with that call's result. invoke builds a fresh copy through
 * create and runs it, so each start keeps its own label.
 */
package app.attachments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Downloads the image of one img tag for HtmlImageGetter through its image loader; completes with
 * the bitmap, or null when it can't be had.
 */
public final class InfiniteAdapter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HtmlImageGetter getter;
    public final String url;
    public int label;

    public InfiniteAdapter(HtmlImageGetter getter, String url, Continuation continuation) {
        super(2, continuation);
        this.getter = getter;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InfiniteAdapter(this.getter, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InfiniteAdapter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The label moves to 1 before the call, so a resumed run takes the else branch and only
        // rethrows a failure.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = this.getter.imageLoader.loadImage(this.url, this);
            if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // The result is returned as it came, whether at once or after resuming: a Bitmap or null.
        return obj;
    }
}
