/*
 * Keeps a pending deep link, made of its domain in lastLoginName, its screen chain in
 * pendingScreens, a time in openedAt and several flags, and replays it through the Router when
 * resumeNavigation runs. The host helpers compare a domain, or the default host when given null,
 * with the kept domain, either by first label or by the host with its first label removed. On a
 * mismatch the controller resets or asks for a login, depending on AppSettings. Within 300 seconds
 * of openedAt, the first matching call opens the main tabs and sets batchMode, and a later call
 * opens all kept screens together and resets.
 */
package app.navigation;

import kotlin.NoWhenBranchMatchedException;

import app.util.StringExtensions;

import com.ixnolor.android.core.application.ui.NavigationScreens;

import app.callback.Router;
import app.content.ContentSyncFacade;
import app.providers.ActionProvider;
import app.providers.LoginArgs;
import app.providers.ScreenProvider;
import app.unit.CourseRouteArgs;

import app.routing.NavigationCallback;
import navigation.NavigationRequest;

import common.Clock;

import config.AppConfig;

import logging.CrashLogger;

import routing.PrerequisiteMapper;

import kotlin.collections.CollectionsKt;

import accounts.AccountStateImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;

public final class NavigationController {
    public final AppConfig config;
    /**
     * True after the first replay step has opened the main tabs; the next resumeNavigation then
     * opens the kept screens.
     */
    public boolean batchMode;
    public final CrashLogger crashLog;
    public boolean guestAllowed;
    public String lastLoginName;
    /**
     * While set, resumeNavigation does nothing; reset(true) turns it into guestAllowed.
     */
    public boolean loginPrompted;
    /**
     * Compared in seconds with Clock.nowSeconds; reset sets it back to 0.
     */
    public int openedAt;
    public final ArrayList pendingScreens;
    public final ContentSyncFacade profileUseCase;
    public final Router router;
    public boolean rememberSession;
    public boolean checkPending;
    /** Whether the last deep link named a school's host (more than two labels, none empty). */
    public boolean isValidDomain;
    /** Set once sign-in has taken the deep link over (the SSO web view was opened for it). */
    public boolean handled;

    public NavigationController(Router router, AppConfig appConfig, CrashLogger crashLogger, ContentSyncFacade contentSyncFacade) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(appConfig, "config");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLog");
        Intrinsics.checkNotNullParameter(contentSyncFacade, "profileUseCase");
        this.router = router;
        this.config = appConfig;
        this.crashLog = crashLogger;
        this.profileUseCase = contentSyncFacade;
        this.pendingScreens = new ArrayList();
    }

    /**
     * Returns "" when the host has too few parts. On other hosts that means three or fewer dot
     * parts, e.g. "a.example.com" gives "" and "x.a.example.com" gives "x"; on isIxnolorHost
     * hosts, two '-' parts are enough.
     */
    public static String extractSubdomain(String str) {
        int delimiter;
        int minParts;
        // '-' on ixnolor hosts, '.' on any other host
        if (isIxnolorHost(str)) {
            delimiter = 45;
            minParts = 1;
        } else {
            delimiter = 46;
            minParts = 3;
        }
        List listSplitBy = StringExtensions.splitBy(0, str, false, new char[]{(char) delimiter});
        return listSplitBy.size() <= minParts ? "" : (String) listSplitBy.get(0);
    }

    /**
     * A null argument stands for the default host, and an unset kept domain counts as "". Only the
     * parts chosen by extractSubdomain are compared, so two hosts with the same first label match
     * even if the rest differs.
     */
    public final boolean isDifferentAccount(String str) {
        if (str == null) {
            str = this.profileUseCase.domainManager.getDefaultHost();
        }
        String strExtractSubdomain = extractSubdomain(str);
        String str2 = this.lastLoginName;
        if (str2 == null) {
            str2 = "";
        }
        return !Intrinsics.areEqual(strExtractSubdomain, extractSubdomain(str2));
    }

    /**
     * Like isDifferentAccount, but compares the result of stripHostPrefix on both sides rather
     * than the subdomain.
     */
    public final boolean isDifferentHost(String str) {
        if (str == null) {
            str = this.profileUseCase.domainManager.getDefaultHost();
        }
        String strStripHostPrefix = stripHostPrefix(str);
        String str2 = this.lastLoginName;
        if (str2 == null) {
            str2 = "";
        }
        return !Intrinsics.areEqual(strStripHostPrefix, stripHostPrefix(str2));
    }

    /**
     * Looks at the second-to-last split part, compared in lowercase under Locale.ROOT; a host with
     * fewer than two parts is never a match.
     */
    public static boolean isIxnolorHost(String str) {
        List listSplitBy = StringExtensions.splitBy(0, str, false, new char[]{});
        if (listSplitBy.size() <= 1) {
            listSplitBy = null;
        }
        if (listSplitBy == null) {
            return false;
        }
        String lowerCase = ((String) listSplitBy.get(listSplitBy.size() - 2)).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase.equals("ixnolor");
    }

    /**
     * For isIxnolorHost hosts it keeps only the second split part. Other hosts with more than
     * three parts lose everything up to and including their first '.', and shorter hosts come back
     * unchanged.
     */
    public static String stripHostPrefix(String str) {
        if (isIxnolorHost(str)) {
            List listSplitBy = StringExtensions.splitBy(0, str, false, new char[]{});
            if (1 < listSplitBy.size()) {
                str = (String) listSplitBy.get(1);
            }
            return str;
        }
        if (StringExtensions.splitBy(0, str, false, new char[]{}).size() <= 3) {
            return str;
        }
        return StringExtensions.substringFrom(StringExtensions.indexOfChar(str, '.', 0, false, 6) + 1, str);
    }

    /**
     * With true, rememberSession survives and a login prompt still open becomes guestAllowed; with
     * false both are cleared. Everything else, including the screen chain, is always cleared.
     */
    public final void reset(boolean z) {
        boolean z2 = false;
        this.rememberSession = z ? this.rememberSession : false;
        if (z) {
            // loginPrompted is read before it is cleared two lines below; reversing the order
            // would always leave guestAllowed false.
            z2 = this.loginPrompted;
        }
        this.guestAllowed = z2;
        this.checkPending = false;
        this.loginPrompted = false;
        this.batchMode = false;
        this.lastLoginName = null;
        this.openedAt = 0;
        this.pendingScreens.clear();
    }

    /**
     * A remembered session or an allowed guest only goes back. Otherwise loginPrompted is set,
     * which makes resumeNavigation return early, and the login pop-up opens with the kept domain
     * or "".
     */
    public final void showLoginScreen() {
        if (this.rememberSession) {
            PrerequisiteMapper.navigateBack(this.router);
            return;
        }
        if (this.guestAllowed) {
            PrerequisiteMapper.navigateBack(this.router);
            return;
        }
        this.loginPrompted = true;
        String str = this.lastLoginName;
        if (str == null) {
            str = "";
        }
        PrerequisiteMapper.navigateTo(this.router, new NavigationRequest(NavigationScreens.Ids.LOGIN_POP_UP, new LoginArgs(str, 0)));
    }

    /**
     * Does nothing unless checkPending is set. Each call either waits for a login, resets, asks
     * for a login, or carries out one of the two replay steps.
     */
    public final void resumeNavigation() {
        NavigationRequest navigationRequest;
        if (this.checkPending) {
            if (this.loginPrompted) {
                return;
            }
            // The host check comes before the account check, so a link to another host never
            // reaches the account rule.
            if (isDifferentHost(null)) {
                // Here the flag set means reset, while loginOnAccountSwitch below has the opposite
                // sense: the flag set means asking for a login.
                if (((AppSettings) this.config).resetOnHostChange) {
                    reset(false);
                    return;
                } else {
                    showLoginScreen();
                    return;
                }
            }
            if (isDifferentAccount(null)) {
                if (!((AppSettings) this.config).options.loginOnAccountSwitch) {
                    reset(false);
                } else {
                    showLoginScreen();
                }
                return;
            }
            // A chain kept 300 seconds or more, or an empty one, falls through to the reset at the
            // end.
            if (Clock.nowSeconds() - this.openedAt < 300) {
                if (!this.pendingScreens.isEmpty()) {
                    boolean z = this.batchMode;
                    Router router = this.router;
                    if (z) {
                        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.pendingScreens, 10));
                        Iterator it = this.pendingScreens.iterator();
                        while (it.hasNext()) {
                            ScreenTarget next = (ScreenTarget) it.next();
                            if (next instanceof CourseDetailsTarget) {
                                int i = ((CourseDetailsTarget) next).courseId;
                                NavigationScreens.Ids navigationScreens$Ids = NavigationScreens.Ids.COURSE_DETAILS;
                                navigationRequest = new NavigationRequest(navigationScreens$Ids, new CourseRouteArgs(i, null));
                            } else {
                                if (!(next instanceof CourseUnitTarget)) {
                                    // Only the two target classes can be replayed; any other
                                    // ScreenTarget subclass makes this throw.
                                    throw new NoWhenBranchMatchedException();
                                }
                                NavigationScreens.Ids navigationScreens$Ids2 = NavigationScreens.Ids.COURSE_UNIT;
                                ActionProvider navigationArgs = new ActionProvider(((CourseUnitTarget) next).courseId, ((CourseUnitTarget) next).unitId);
                                navigationRequest = new NavigationRequest(navigationScreens$Ids2, navigationArgs);
                            }
                            list.add(navigationRequest);
                        }
                        NavigationRequest[] navigationRequestArr = (NavigationRequest[]) list.toArray(new NavigationRequest[0]);
                        // State is cleared before navigating, so a later call finds nothing kept
                        // even if navigation re-enters this controller.
                        reset(false);
                        if (navigationRequestArr != null && navigationRequestArr.length != 0) {
                            // All kept screens are opened in one call, in the order they were
                            // added, with MAIN_TABS passed to the callback.
                            router.navigateAll(Arrays.copyOf(navigationRequestArr, navigationRequestArr.length), new NavigationCallback(NavigationScreens.Ids.MAIN_TABS));
                            return;
                        }
                        return;
                    }
                    // First step of the replay: only the main tabs open now, and the kept screens
                    // wait for the next resumeNavigation call.
                    this.batchMode = true;
                    router.navigate(new NavigationRequest(NavigationScreens.Ids.MAIN_TABS, new ScreenProvider(3, null)));
                    return;
                }
            }
            reset(false);
        }
    }

    // The deep-link calls of MainActivity: the link's domain is kept in lastLoginName, its screens
    // in pendingScreens, and resumeNavigation follows them while checkPending is set.
    public final void setPending(boolean pending) {
        this.checkPending = pending;
    }

    public final String getDomain() {
        return this.lastLoginName;
    }

    public final void setDomain(String domain) {
        this.lastLoginName = domain;
    }

    public final List<ScreenTarget> getScreenChain() {
        // Returns the live list rather than a copy, so callers add targets straight to the chain
        // that reset clears.
        return this.pendingScreens;
    }

    /** The school of the kept session, and whether an account of another school may be added. */
    public final AccountStateImpl getAccountState() {
        String host = this.profileUseCase.domainManager.getDefaultHost();
        // A null or empty default host reports no kept session; adding an account of another
        // school is allowed only when config.fullDomain is false.
        return new AccountStateImpl(host != null && host.length() > 0, host, new AccountStateImpl.Options(!this.config.fullDomain));
    }

    public final boolean isCurrentDomain(String domain) {
        // With null it compares the default host's subdomain with the kept domain's subdomain.
        return !isDifferentAccount(domain);
    }

    public final boolean isKnownDomain(String domain) {
        // Uses the stripHostPrefix comparison, so it may differ from isCurrentDomain for the same
        // domain.
        return !isDifferentHost(domain);
    }
}
