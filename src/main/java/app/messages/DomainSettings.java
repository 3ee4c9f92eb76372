/*
 * Holds the current school domain, branch and display domain, and builds the base and API URLs
 * from them. Each value is read lazily from the KeyValueStore on first use and cached in a field.
 * Each setter updates the field and the store together, so the cache and the persisted copy stay
 * in step. A branch can be either a label placed in front of the domain or a full http(s) URL; a
 * URL replaces the domain-based address entirely.
 */
package app.messages;

import config.AppConfig;

import config.AppConfigImpl;

import io.realm.StringOutlines;

import keyvalue.KeyValueStore;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DomainSettings {
    public final AppConfig config;
    public final KeyValueStore store;
    public String domain;
    public String branch;
    /**
     * Cached separately from the domain and filled from the "display_domain" key when first read.
     */
    public String displayDomain;

    public DomainSettings(AppConfig appConfig, KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(appConfig, "config");
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        this.config = appConfig;
        this.store = keyValueStore;
    }

    public static boolean isHttpUrl(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return StringsKt.startsWith(lowerCase, "http://", false) || StringsKt.startsWith(lowerCase, "https://", false);
    }

    /** The school's site, sent as the Referer of an embedded player's requests. */
    public final String referrer() {
        return getBaseUrl();
    }

    public final String getUrl() {
        String baseUrl = getBaseUrl();
        AppConfig appConfig = this.config;
        return StringOutlines.concat(baseUrl, ((AppConfigImpl) appConfig).apiPath);
    }

    /**
     * A branch that is a full URL is returned as the base URL with no scheme added. Otherwise the
     * result is the configured scheme plus the branch-adjusted domain.
     */
    public final String getBaseUrl() {
        String branch = getBranch();
        if (branch != null && isHttpUrl(branch)) {
            return branch;
        }
        AppConfig appConfig = this.config;
        String str = ((AppConfigImpl) appConfig).getScheme();
        String domain = getDomain();
        // Throws if no domain is cached or stored, so this must not be called before a domain has
        // been set.
        Intrinsics.checkNotNull(domain);
        String applyBranch = applyBranch(domain, getBranch());
        if (applyBranch == null) {
            applyBranch = getDomain();
        }
        return StringOutlines.concat(str, applyBranch);
    }

    /**
     * A null from the store leaves the field null, so the store is read again on the next call.
     */
    public final String getBranch() {
        if (this.branch == null) {
            this.branch = this.store.getString("branch");
        }
        return this.branch;
    }

    public final String getDomain() {
        if (this.domain == null) {
            this.domain = this.store.getString("domain");
        }
        return this.domain;
    }

    // Puts the branch in front of the domain's first label, unless the branch is a full URL
    public final String applyBranch(String str, String str2) {
        if (str2 != null && isHttpUrl(str2)) {
            return str2;
        }
        if (str == null) {
            return null;
        }
        if (str2 != null && str2.length() != 0) {
            // Splitting with a limit of 2 gives the first label and the rest. For
            // "school.example.com" that is ["school", "example.com"]; a domain with no dot gives a
            // single part and is returned unchanged.
            List q02 = StringsKt.split(str, new String[]{"."}, false, 2);
            if (q02.size() < 2) {
                return str;
            }
            AppConfig appConfig = this.config;
            // A hyphen is used only for hosts ending in ".portal.example" when custom domains are
            // off, and the suffix is compared ignoring case. Branch "dev" on "a.portal.example"
            // gives "dev-a.portal.example"; on "school.example.com" it gives
            // "dev.school.example.com".
            String separator = ((AppConfigImpl) appConfig).allowsCustomDomains || !StringsKt.endsWith(str, ".portal.example", true) ? "." : "-";
            str = str2 + separator + q02.get(0) + "." + q02.get(1);
        }
        return str;
    }

    public final String getDisplayDomain() {
        if (this.displayDomain == null) {
            String str = this.store.getString("display_domain");
            this.displayDomain = str;
            // A stored display domain of length zero falls back to the domain. A missing one stays
            // null, and applyBranch then returns null unless the branch is a URL.
            if (str != null && str.length() == 0) {
                this.displayDomain = getDomain();
            }
        }
        // The branch is applied on every call rather than cached, so a branch change shows up at
        // once.
        return applyBranch(this.displayDomain, getBranch());
    }

    public final void setBranch(String str) {
        this.branch = str;
        this.store.putString(str, "branch");
    }

    /**
     * A null argument clears both the cached field and the stored value. Any other value is
     * normalized against the root domain before both are written.
     */
    public final void setDomain(String str) {
        String str2;
        AppConfig appConfig;
        if (str != null) {
            appConfig = this.config;
            str2 = android.support.v4.media.session.CredentialsOutlines.domainFromInput(((AppConfigImpl) appConfig).rootDomain, str);
        } else {
            str2 = null;
        }

        this.domain = str2;
        this.store.putString(str2, "domain");
    }
}
