/*
 * Saved state for a suspended ImageLoader.loadImage call: on resume it keeps the value it was
 * resumed with, sets the top bit of label, and re-enters loadImage with this same continuation.
 */
package app.attachments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoaderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ImageLoader this$0;

    public ImageLoaderContinuation(ImageLoader imageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadImage(null, this);
    }
}
