package session;

import app.messages.DomainManager;
import app.messages.DomainSettings;

import credentials.ScoreSummary;

/**
 * The session a sign-in runs beside (adding an account, switching domain or branch): the school
 * address and the credentials as they were when the attempt began. When the attempt ends without
 * replacing them, onSessionFailed puts them back.
 */
public final class SessionCallback {
    public final String domain;
    public final String displayDomain;
    public final String branch;
    public final String username;
    public final String password;
    public final String token;
    public final String cookieValue;

    public SessionCallback(DomainManager domainManager, ScoreSummary credentials) {
        DomainSettings settings = domainManager.networkParameters;
        this.domain = settings.getDomain();
        this.displayDomain = settings.getDisplayDomain();
        this.branch = settings.getBranch();
        this.username = credentials.username;
        this.password = credentials.password;
        this.token = credentials.token;
        this.cookieValue = credentials.cookieValue;
    }

    public final void onSessionFailed(DomainManager domainManager, ScoreSummary credentials) {
        domainManager.storeDomain(domain, displayDomain);
        domainManager.networkParameters.setBranch(branch);
        credentials.setCredentials(username, password);
        credentials.setAuthMethod(token);
        credentials.cookieValue = cookieValue;
        credentials.prefs.putString(cookieValue, "session.phpSessionCookieValue");
    }
}
