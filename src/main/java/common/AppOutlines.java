package common;

import android.webkit.WebView;

/**
 * Static helpers R8 outlined from many app classes into one class: a set of one element, an HTML
 * document shown in a web view, and whether a unit's download has completed.
 */
public final class AppOutlines {

    private AppOutlines() {
    }

    /** A set of one element (the fields a detached copy leaves out). */
    public static java.util.Set singleton(Object element) {
        return java.util.Collections.singleton(element);
    }

    /** Shows an HTML document in a web view. */
    public static void loadHtml(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Whether a unit's download has completed (its content may then need a refresh). */
    public static boolean isDownloadCompleted(app.data.realm.RealmUnitDownload download) {
        return download.getStatus() == com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum.completed;
    }
}
