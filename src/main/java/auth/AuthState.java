package auth;

import android.webkit.WebResourceError;

/**
 * A web unit's page that failed to load, as UnitWebViewClient hands it to the page's error
 * callback (the SCORM pages' AssignmentMapper kinds 24 and 25).
 */
public final class AuthState {
    public final WebResourceError error;

    public AuthState(WebResourceError error) {
        this.error = error;
    }
}
