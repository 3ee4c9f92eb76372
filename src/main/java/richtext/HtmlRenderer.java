package richtext;

import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.functions.Function0;

/**
 * The HTML text renderer as the screens look it up (Koin binds app.attachments.HtmlTextRenderer to
 * it).
 */
public interface HtmlRenderer {
    void renderHtml(String str, TextView textView, boolean loadImages, LifecycleCoroutineScope lifecycleScope, Function0 action, Function0 action2);
}
