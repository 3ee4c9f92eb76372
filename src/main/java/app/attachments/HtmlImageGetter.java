/*
 * Supplies drawables for the images in HTML shown in a TextView. getDrawable returns a wrapper
 * drawable at once, sized to the view's width and showing a loading icon, then starts coroutines
 * in the lifecycle scope. The first gets this getter and the URL. The second gets the first one's
 * Job and starts lazily while the view has no width. A last step, run at once or from a layout
 * listener, reaches the wrapper and this getter only through weak references.
 */
package app.attachments;

import kotlin.LazyKt;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import app.R;

import app.sync.ServiceFactory;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import graphics.DrawableHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import androidx.appcompat.content.res.AppCompatResources;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Computed only on its first read, from ServiceFactory(6).
     */
    public final Lazy loadingDrawable$delegate;
    /**
     * Defaults to a suspend function that does nothing; HtmlTextRenderer.renderHtml sets it to a
     * LayoutRefreshJob right after construction, before parsing starts.
     */
    public SuspendLambda pendingJob;
    public final ImageLoader imageLoader;
    public final AppLogger log;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleScope;
    /**
     * Must be non-null: getDrawable reads its context, size and layout state without a check.
     */
    public final TextView textView;

    public HtmlImageGetter(ImageLoader imageLoader2, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope2, TextView textView2, AppLogger log2) {
        Intrinsics.checkNotNullParameter(imageLoader2, "imageLoader");
        Intrinsics.checkNotNullParameter(log2, "log");

        this.imageLoader = imageLoader2;
        this.lifecycleScope = lifecycleScope2;
        this.textView = textView2;
        this.log = log2;
        this.pendingJob = new UnitSuspendFunction(1, (Continuation) null);
        this.loadingDrawable$delegate = LazyKt.lazy(new ServiceFactory(6));
    }

    @Override
    public final Drawable getDrawable(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        TextView textView2 = this.textView;
        Context context = textView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        SafeDelegateDrawable safeDelegateDrawable = new SafeDelegateDrawable(context, this.log);
        // Held weakly so the coroutines and layout listener below do not by themselves keep the
        // wrapper or this getter reachable.
        WeakReference itemRef = new WeakReference<>(safeDelegateDrawable);
        WeakReference thisRef = new WeakReference<>(this);
        Drawable drawable2 = AppCompatResources.getDrawable(textView2.getContext(), R.drawable.ic_image_loading_small);
        // If the icon resource is missing, the wrapper is returned with no delegate and no bounds
        // set here.
        if (drawable2 != null) {
            // Show a small placeholder below the first line until the image is loaded
            int lineHeight = this.textView.getLineHeight();
            int width = drawable2.getIntrinsicWidth();
            int height = drawable2.getIntrinsicHeight();
            // Example: a line height of 40 and a 24×24 icon give icon bounds (0, 40, 24, 64), one
            // line down from the top.
            drawable2.setBounds(0, lineHeight, width, this.textView.getLineHeight() + height);
            safeDelegateDrawable.delegate = drawable2;
            int width2 = this.textView.getWidth();
            int drawableHeight = drawable2.getIntrinsicHeight();
            int lineHeight2 = this.textView.getLineHeight();
            // The wrapper spans the full view width and is two line heights plus the icon tall: 40
            // + 40 + 24 = 104 in the same example, which leaves one line of space below the icon.
            safeDelegateDrawable.setBounds(0, 0, width2, (lineHeight2 + lineHeight2) + drawableHeight);
            DrawableHelper.prepareDrawable(drawable2);
        }
        InfiniteAdapter infiniteAdapter = new InfiniteAdapter(this, url, null);
        androidx.lifecycle.LifecycleCoroutineScope scope = this.lifecycleScope;
        // Started at once with this getter and the URL; its Job is passed into the next coroutine.
        Job subscriptionImage = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, infiniteAdapter);

        // Wait with the scaling job until the text view has a width
        Job recordingJob = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, this.textView.getWidth() == 0 ? CoroutineStart.LAZY : CoroutineStart.DEFAULT, new CourseListFragment(subscriptionImage, this, null));

        // A view that is not yet laid out, or has a layout pending, can report a zero or outdated
        // size, so the work waits for the next layout change; otherwise it starts now with the
        // current size.
        if (!this.textView.isLaidOut() || this.textView.isLayoutRequested()) {
            this.textView.addOnLayoutChangeListener(new LayoutChangeListener(this, recordingJob, itemRef, thisRef));
        } else {
            // Gets the same inputs as the listener, but runs at once because the view is already
            // measured.
            BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayoutDrawJob(recordingJob, itemRef, thisRef, null));
        }

        // Returned before any image data arrives, so parsing goes on with the placeholder in
        // place.
        return safeDelegateDrawable;
    }
}
