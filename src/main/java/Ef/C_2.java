package Ef;

import android.webkit.WebView;

/**
 * Static helpers R8 outlined from many app classes into this class (the package is R8's choice).
 */
public final class C_2 {

    private C_2() {
    }

    /** A set of one element (the fields a detached copy leaves out). */
    public static java.util.Set A(Object element) {
        return java.util.Collections.singleton(element);
    }

    /** Shows an HTML document in a web view. */
    public static void B(WebView webView, String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Whether a unit's download has completed (its content may then need a refresh). */
    public static boolean z(app.data.realm.RealmUnitDownload download) {
        return download.getStatus() == com.ixnolor.android.core.domain.entities.unit.UnitDownloadStatusEnum.completed;
    }
}
