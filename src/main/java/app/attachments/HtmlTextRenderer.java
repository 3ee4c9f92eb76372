/*
 * Renders HTML into a TextView with two coroutines on the given lifecycle scope. HtmlParseJob
 * parses the text, and SetHtmlTextJob receives that parse job together with the first callback.
 * Each call builds its own image getter whose pending job relayouts the view and runs the second
 * callback, and the getter reaches the parser only when images are loaded.
 */
package app.attachments;

import android.widget.TextView;

import app.core.bridge.InstabugUtils;
import android.util.LruCache;
import richtext.HtmlRenderer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import kotlinx.coroutines.BuildersKt;

import java.lang.ref.WeakReference;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HtmlTextRenderer implements HtmlRenderer {
    /**
     * Keeps at most four parsed results, each counting as one entry, and evicts the least recently
     * used; HtmlParseJob fills it.
     */
    public final LruCache cache = new LruCache(4);
    public final ImageLoader imageLoader;
    public final AppLogger log;

    public HtmlTextRenderer(ImageLoader imageLoader2, AppLogger log2) {
        Intrinsics.checkNotNullParameter(imageLoader2, "imageLoader");
        Intrinsics.checkNotNullParameter(log2, "log");
        this.imageLoader = imageLoader2;
        this.log = log2;
    }

    @Override
    public final void renderHtml(String str, TextView textView, boolean loadImages, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope, Function0 action, Function0 action2) {
        Intrinsics.checkNotNullParameter(str, "html");
        // The refresh job holds the view weakly, so it does nothing once the view is gone.
        WeakReference thisRef = new WeakReference<>(textView);
        HtmlImageGetter imageGetter = new HtmlImageGetter(this.imageLoader, lifecycleScope, textView, this.log);
        imageGetter.pendingJob = new LayoutRefreshJob(thisRef, action2, null);
        if (!loadImages) {
            imageGetter = null;
        }
        // The parse is started first and its Deferred goes to SetHtmlTextJob. The HTML passes
        // through convertNewlinesToBr before parsing, and that converted string is the cache key.
        BuildersKt.async(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetHtmlTextJob(textView, BuildersKt.async(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HtmlParseJob(imageGetter, this, textView, InstabugUtils.Companion.convertNewlinesToBr(str), null, loadImages)), action, null));
    }
}
