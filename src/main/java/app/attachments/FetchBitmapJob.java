/*
 * A two-argument suspend lambda that downloads the bitmap at a fixed URL with Picasso and returns
 * it as the coroutine's result. create makes a fresh copy bound to a new continuation, and invoke
 * runs that copy at once, so one instance can be started many times.
 */
package app.attachments;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;

    public FetchBitmapJob(String url, Continuation continuation) {
        super(2, continuation);
        this.$url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchBitmapJob(this.$url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any download starts.
        ResultKt.throwOnFailure(obj);
        // Picasso's synchronous get, which must run off the main thread.
        try {
            return com.squareup.picasso.Picasso.get().load(this.$url).get();
        } catch (java.io.IOException e) {
            // A failed download is rethrown unchecked, which fails the coroutine that runs this
            // job.
            throw new RuntimeException(e);
        }
    }
}
