/*
 * A coroutine body that awaits the scaling Deferred, then reads the drawable and the getter
 * through weak references, so that neither is held while it waits. With all three present, it
 * wraps the bitmap in a BitmapDrawable, makes that the placeholder's delegate with matching bounds
 * and calls the getter's pendingJob as a suspending function.
 */
package app.attachments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Waits for the scaled image and puts it into the placeholder drawable, then runs the getter's
 * pending job (the text view's relayout). Either side gone by then: nothing happens.
 */
public final class LayoutDrawJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job scaling;
    /**
     * Weak, so a waiting job keeps neither the drawable nor the getter from being collected; a
     * cleared reference ends the job.
     */
    public final WeakReference itemRef;
    public final WeakReference getterRef;
    public int label;

    public LayoutDrawJob(Job scaling, WeakReference itemRef, WeakReference getterRef, Continuation continuation) {
        super(2, continuation);
        this.scaling = scaling;
        this.itemRef = itemRef;
        this.getterRef = getterRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayoutDrawJob(this.scaling, this.itemRef, this.getterRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LayoutDrawJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 awaits. Case 1 is reached by fall-through or on resume. Label 2 means pendingJob
        // suspended, and its result only needs a failure check.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = ((Deferred) this.scaling).await(this);
                if (obj == suspended) {
                    return suspended;
                }
            case 1: {
                ResultKt.throwOnFailure(obj);
                SafeDelegateDrawable item = (SafeDelegateDrawable) this.itemRef.get();
                HtmlImageGetter getter = (HtmlImageGetter) this.getterRef.get();
                // A null scaling result or a collected referent returns Unit and leaves the
                // placeholder as it was.
                if (obj == null || item == null || getter == null) {
                    return Unit.INSTANCE;
                }
                Bitmap bitmap = (Bitmap) obj;
                BitmapDrawable drawable = new BitmapDrawable(getter.textView.getResources(), bitmap);
                // A 300x200 bitmap gives bounds (0,0,300,200) to both the inner drawable and the
                // placeholder, so the placeholder reports the bitmap's size.
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                item.delegate = drawable;
                item.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                this.label = 2;
                // pendingJob gets this job as its continuation; its suspended marker is passed up,
                // and the job resumes at label 2.
                if (((Function1) getter.pendingJob).invoke(this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
