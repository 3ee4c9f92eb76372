package richtext;

/**
 * The HTML text renderer as the screens look it up (Koin binds app.attachments.HtmlTextRenderer to
 * it); callers cast it to the renderer to call renderHtml.
 */
public interface HtmlRenderer {
}
