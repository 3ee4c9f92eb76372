/*
 * Coroutine body that turns an HTML string into styled text for a TextView and stores the result
 * in its renderer's cache under that same string. With images enabled, the image getter supplies
 * drawables during parsing. With them disabled, each image becomes a link whose label is the
 * localized image string and whose URL is the image source. create copies every captured value
 * into a new instance, and invoke runs it straight away.
 */
package app.attachments;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.R;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import html.HtmlParser;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HtmlParseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both the parser input and the cache key.
     */
    public final String $html;
    /**
     * Null when images are disabled, because HtmlTextRenderer passes null in that case.
     */
    public final HtmlImageGetter $imageGetter;
    public final HtmlTextRenderer this$0;
    public final TextView this$1;

    /**
     * True keeps the image spans; false swaps them for links.
     */
    public final boolean this$2;

    public HtmlParseJob(HtmlImageGetter htmlImageGetter, HtmlTextRenderer htmlTextRenderer, TextView textView, String html, Continuation continuation, boolean loadImages) {
        super(2, continuation);
        this.$imageGetter = htmlImageGetter;
        this.$html = html;
        this.this$0 = htmlTextRenderer;
        this.this$1 = textView;
        this.this$2 = loadImages;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HtmlImageGetter htmlImageGetter = this.$imageGetter;
        String html = this.$html;
        return new HtmlParseJob(htmlImageGetter, this.this$0, this.this$1, html, continuation, this.this$2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HtmlParseJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String html = this.$html;
        Spanned text = HtmlParser.fromHtml(html, this.$imageGetter);
        Intrinsics.checkNotNull(text);
        if (!this.this$2) {
            // Images are not loaded: replace each image with a link labelled by a placeholder text
            Context context = this.this$1.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            boolean foundSpan = true;
            // Works on a mutable copy, so text keeps the parser's result until the loop is done.
            SpannableStringBuilder tempSpan = new SpannableStringBuilder(text);
            // Each pass handles one image and removes its ImageSpan, so the count drops by one
            // every time; the break, reached once none are left, is the only way out.
            while (foundSpan) {
                Object[] spans = tempSpan.getSpans(0, tempSpan.length(), ImageSpan.class);
                Intrinsics.checkNotNull(spans);
                if (spans.length == 0) {
                    text = tempSpan;
                    break;
                }
                ImageSpan span = (ImageSpan) ArraysKt.first(spans);
                String imageTitle = context.getString(R.string.image);
                Intrinsics.checkNotNullExpressionValue(imageTitle, "getString(...)");
                int start = tempSpan.getSpanStart(span);
                int end = tempSpan.getSpanEnd(span);
                tempSpan.removeSpan(span);
                // Example: an image span over one character at 10..11 and a 5-character label
                // leave the label at 10..15, and later text moves right by 4.
                tempSpan.replace(start, end, imageTitle);
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
                // not pulled into the link.
                tempSpan.setSpan(new URLSpan(span.getSource()), start, imageTitle.length() + start, 33);
            }
        }
        // The key is the HTML alone; the loadImages setting is not part of it.
        this.this$0.cache.put(html, text);
        return text;
    }
}
