package common;

import androidx.core.text.HtmlCompat;

/**
 * Static helpers R8 merged into one class: the clock in seconds and HTML-to-text conversions.
 */
public final class Clock {
    private Clock() {
    }

    /** Seconds since the epoch. */
    public static int nowSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The text of an HTML fragment, tags dropped; null stays null. */
    public static String toPlainText(String html) {
        return html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** Resolves HTML character references (e.g. "&lt;b&gt;" gives "<b>"); null stays null. */
    public static String unescape(String text) {
        return text == null ? null : HtmlCompat.fromHtml(text.replace("<", "&lt;"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
    }

    /** A search query as it is compared and searched: without surrounding blanks. */
    public static String normalize(String query) {
        return query.trim();
    }

    /** The text, or "" when there is none. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
