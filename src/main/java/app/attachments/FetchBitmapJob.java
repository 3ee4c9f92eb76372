package app.attachments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the URL as a bitmap, blocking the calling thread. It returns null when the request has no
 * URI.
 */
public final class FetchBitmapJob extends SuspendLambda implements Function2 {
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
        ResultKt.throwOnFailure(obj);
        com.squareup.picasso.B_2 requestCreator = com.squareup.picasso.w_2.d().e(this.$url);
        // The start time is passed into the request built below.
        long started = System.nanoTime();
        StringBuilder keyBuilder = com.squareup.picasso.G_2.a;
        // Calling this on the main thread throws IllegalStateException, so it must run on a
        // background dispatcher.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
        Bitmap bitmap;
        // A request without a URI yields a null bitmap instead of a load.
        if ((Uri) requestCreator.b.b == null) {
            bitmap = null;
        } else {
            // Fetch the bitmap synchronously on the current worker thread
            com.squareup.picasso.A_2 request = requestCreator.a(started);
            String key = com.squareup.picasso.G_2.a(request, new StringBuilder());
            com.squareup.picasso.m_2 action = new com.squareup.picasso.m_2(requestCreator.a, null, request, null, key);
            com.squareup.picasso.w_2 picasso = requestCreator.a;
            bitmap = com.squareup.picasso.f_2.d(picasso, picasso.d, picasso.e, picasso.f, action).e();
        }
        return bitmap;
    }
}
