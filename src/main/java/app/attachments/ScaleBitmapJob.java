/*
 * A two-argument suspend lambda that resizes a bitmap to the current width of the getter's
 * TextView, keeping its shape, and returns the new bitmap. create copies the bitmap and getter
 * into a fresh instance, and invoke runs it straight away.
 */
package app.attachments;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.math.MathKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScaleBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final HtmlImageGetter this$0;

    public ScaleBitmapJob(Bitmap bitmap, HtmlImageGetter htmlImageGetter, Continuation continuation) {
        super(2, continuation);
        this.$bitmap = bitmap;
        this.this$0 = htmlImageGetter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScaleBitmapJob(this.$bitmap, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaleBitmapJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Width over height as a float, so a 600×800 bitmap gives 0.75 rather than integer 0.
        float ratio = ((float) this.$bitmap.getWidth()) / this.$bitmap.getHeight();
        // Keep the bitmap's aspect ratio while fitting it to the text view's width
        int scaledHeight = MathKt.roundToInt(this.this$0.textView.getWidth() / ratio);
        // Example: an 800×600 bitmap in a 400-pixel view gives a ratio of 1.333 and a height of
        // 300. The view width must be above zero when this runs, since createScaledBitmap rejects
        // a zero width or height; true asks for filtered scaling.
        return Bitmap.createScaledBitmap(this.$bitmap, this.this$0.textView.getWidth(), scaledHeight, true);
    }
}
