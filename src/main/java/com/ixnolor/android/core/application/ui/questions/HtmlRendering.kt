package com.ixnolor.android.core.application.ui.questions

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.attachments.HtmlTextRenderer

/** Renders [htmlString] into [textView], with its images unless [filterImages]; the callbacks tell when the text and the images are in. */
fun HtmlTextRenderer.renderHtml(
    htmlString: String,
    textView: TextView,
    filterImages: Boolean,
    coroutineScope: LifecycleCoroutineScope,
    onImageLoadComplete: () -> Unit,
    onImageLoadInfo: (Any?, Any?) -> Unit,
) = renderHtml(htmlString, textView, !filterImages, coroutineScope, onImageLoadComplete) { onImageLoadInfo(null, null) }
