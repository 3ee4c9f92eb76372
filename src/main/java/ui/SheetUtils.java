package ui;

import app.html.HtmlConstants;

/** Helpers for the pages and sheets built in code. */
public final class SheetUtils {

    private SheetUtils() {
    }

    /** The head of a page built in code: its encoding, a fixed viewport and the app's fonts. */
    public static String buildHead(HtmlConstants htmlConstants) {
        return "<meta charset=\"utf-8\">\n" + htmlConstants.viewportMeta(false)
                + "\n<style>\n" + htmlConstants.fontFaceEncodedCss() + "\n</style>";
    }
}
