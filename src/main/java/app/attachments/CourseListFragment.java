/*
 * A resumable coroutine body with numbered resume points: it awaits the download Deferred, checks
 * the bitmap and the getter's text view width, then runs ScaleBitmapJob on the default dispatcher.
 * invoke builds a fresh copy through create and starts it, so each start keeps its own label.
 * Whenever an await or withContext suspends, invokeSuspend returns the suspended marker and is
 * entered again later with the result in obj.
 */
package app.attachments;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Waits for the image download of HtmlImageGetter, then scales the bitmap to the text view's
 * width off the main thread (ScaleBitmapJob); completes with the scaled bitmap, or null.
 */
public final class CourseListFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job download;
    public final HtmlImageGetter getter;
    /**
     * Resume point: 0 before the download is awaited, 1 once it has a result, 2 once the scaling
     * has a result.
     */
    public int label;

    public CourseListFragment(Job download, HtmlImageGetter getter, Continuation continuation) {
        super(2, continuation);
        this.download = download;
        this.getter = getter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CourseListFragment(this.download, this.getter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CourseListFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Case 0 has no break, so an await that returns at once falls straight into the case 1
        // checks.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = ((Deferred) this.download).await(this);
                if (obj == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                // A null download ends with null, and so does a width of 0, as before the view's
                // first layout; ScaleBitmapJob is then never called.
                if (obj == null || this.getter.textView.getWidth() == 0) {
                    return null;
                }
                this.label = 2;
                // The label is set to 2 before the call, so a resumed run reaches the default
                // branch and returns the scaled result there.
                obj = BuildersKt.withContext(Dispatchers.getDefault(), new ScaleBitmapJob((Bitmap) obj, this.getter, null), this);
                if (obj == suspended) {
                    return suspended;
                }
                return obj;
            default:
                ResultKt.throwOnFailure(obj);
                return obj;
        }
    }
}
